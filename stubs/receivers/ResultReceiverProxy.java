// Stand-in for androidx.core's IResultReceiver.Stub.Proxy (private; remote = mRemote), only as built by app/dispatch/MultiParcelCreator.kt (kind 14); no logic runs here.
package receivers;

import android.os.IBinder;

public class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;
}
