// Stand-in for Firebase Instance ID's SyncTask (obfuscated name; not the app's SharedPrefs), only as called by app/vpn/ConnectionEventReceiver.kt (type 4, registerConnectivityReceiver); no logic runs here.
package app.context;

import android.content.Context;

public class ContextHolder {
    public Context getContext() {
        return null;
    }
}
