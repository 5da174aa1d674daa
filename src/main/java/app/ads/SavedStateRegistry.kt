package app.ads

/**
 * Whether a full-screen ad is on screen now.
 */
object SavedStateRegistry {
    var isFullScreenAdShowing = false
}
