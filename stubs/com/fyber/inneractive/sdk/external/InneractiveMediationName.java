// Stand-in for the DT Exchange (Fyber) SDK's InneractiveMediationName, only as read by app/ads/fyber/FyberInitListener.java; no logic runs here.
package com.fyber.inneractive.sdk.external;

public enum InneractiveMediationName {
    ADMOB
}
