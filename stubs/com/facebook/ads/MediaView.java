// Stand-in for the Facebook Audience Network SDK's MediaView, only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package com.facebook.ads;

public class MediaView {
}
