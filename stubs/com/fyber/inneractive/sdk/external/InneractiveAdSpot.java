// Stand-in for the DT Exchange (Fyber) SDK's InneractiveAdSpot, only as used by app/ads/fyber/AdViewEventsForwarder.java; no logic runs here.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
}
