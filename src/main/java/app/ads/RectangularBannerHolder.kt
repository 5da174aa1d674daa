package app.ads

import android.view.View

/**
 * Holds the shared rectangular (medium rectangle) banner that screens with an ad slot move into
 * their own frame (ads/AdLayoutRefreshCoroutine, ads/ViewUpdateTask). Nothing loads one, so
 * it stays null and the slots stay empty.
 */
object RectangularBannerHolder {
    /**
     * A View, so set and read it on the main thread.
     */
    var rectBannerView: View? = null
}
