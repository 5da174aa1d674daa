// Stand-in for the DT Exchange (Fyber) SDK's OnFyberMarketplaceInitializedListener, only as used by app/ads/fyber/FyberInitListener.java and FyberSwitchMaps.java; no logic runs here.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {
    void onFyberMarketplaceInitialized(FyberInitStatus status);

    enum FyberInitStatus {
        SUCCESSFULLY,
        FAILED_NO_KITS_DETECTED,
        FAILED,
        INVALID_APP_ID
    }
}
