/*
 * Waits 500 ms, then, if the slot's container is shown, clears the ad frame and moves the shared
 * banner view into it, making the frame visible.
 */
package ads

import android.util.Log
import android.view.View
import android.view.ViewGroup

import app.ads.RectangularBannerHolder

import kotlinx.coroutines.delay

suspend fun AdLayoutOwner.refreshAdLayout() {
    delay(500L)

    if (!this.adSlot!!.container.isShown) return

    Log.d("onViewCreated123", "onViewCreated: 02")
    this.adSlot!!.adFrame.removeAllViews()

    // With no banner, the frame stays emptied and its visibility is left as it was.
    val view = RectangularBannerHolder.rectBannerView ?: return

    Log.d("onViewCreated123", "onViewCreated: 002")

    (view.parent as? ViewGroup)?.removeView(view)
    this.adSlot!!.adFrame.visibility = View.VISIBLE
    this.adSlot!!.adFrame.addView(RectangularBannerHolder.rectBannerView)
}
