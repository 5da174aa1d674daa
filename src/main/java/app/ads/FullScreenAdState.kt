package app.ads

/**
 * Whether a full-screen ad is on screen now.
 */
object FullScreenAdState {
    /**
     * A plain flag; showInterstitial sets it false when no ad is cached.
     */
    var isFullScreenAdShowing = false
}
