// Stand-in for androidx.core's android.support.v4.os.ResultReceiver as its Parcel constructor fills it (a = the package-private mReceiver), only as built by app/dispatch/MultiParcelCreator.kt (kind 14); no logic runs here.
package receivers;

public class ResultReceiver {
    public IResultReceiver a;
}
