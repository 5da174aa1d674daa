// Stand-in for the Google Mobile Ads SDK's mediation SignalCallbacks, only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
