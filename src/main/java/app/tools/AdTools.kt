package app.tools

/**
 * The server screens' native ad: loaded, then ready to show.
 */
object AdTools {
    /**
     * The mark functions only ever set these flags to true.
     */
    var nativeAdLoaded = false
    var nativeAdReady = false

    fun markNativeAdLoaded() {
        nativeAdLoaded = true
    }

    fun markNativeAdReady() {
        nativeAdReady = true
    }
}
