// Stand-in for the Pangle SDK's BiddingTokenCallback, only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package com.bytedance.sdk.openadsdk.api.init;

public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
