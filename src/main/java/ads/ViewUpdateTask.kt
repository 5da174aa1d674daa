/*
 * Moves the shared rectangular banner into the owner's ad frame at once when its container is
 * shown, logging any error instead of throwing it. Both kind values run identical steps and return
 * Unit. There is no delay and the frame's visibility is never set, so a frame hidden by
 * CallbackDispatcher kind 0 stays hidden after the banner is added.
 */
package ads

import android.util.Log
import android.view.ViewGroup

import app.ads.RectangularBannerHolder

class ViewUpdateTask(val owner: AdLayoutOwner, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                try {
                    // A hidden container leaves the frame untouched; a null adSlot throws from the
                    // !! and is swallowed by the catch below.
                    if (owner.adSlot!!.container.isShown) {
                        Log.d("onViewCreated123", "onViewCreated: 0001")
                        // Clearing comes before the null check, so with no banner the frame is
                        // left empty.
                        owner.adSlot!!.adFrame.removeAllViews()
                        val view = RectangularBannerHolder.rectBannerView
                        if (view != null) {
                            Log.d("onViewCreated123", "onViewCreated: 00001")
                            val viewParent = view.parent
                            val viewGroup =
                                if (viewParent is ViewGroup) viewParent else null
                            // A view can have only one parent, so it is detached first; otherwise
                            // addView throws IllegalStateException, which the catch would only
                            // log.
                            viewGroup?.removeView(
                                view,
                            )
                            owner.adSlot!!.adFrame.addView(
                                RectangularBannerHolder.rectBannerView,
                            )
                        }
                    }
                } catch (th: Throwable) {
                    th.localizedMessage?.let { Log.d("TryCatch", it) }

                }
                return Unit
            }
            else -> {
                try {
                    // Same steps as kind 0.
                    if (owner.adSlot!!.container.isShown) {
                        Log.d("onViewCreated123", "onViewCreated: 0001")
                        owner.adSlot!!.adFrame
                            .removeAllViews()
                        val view = RectangularBannerHolder.rectBannerView
                        if (view != null) {
                            Log.d("onViewCreated123", "onViewCreated: 00001")
                            val viewParent = view.parent
                            val viewGroup =
                                if (viewParent is ViewGroup) viewParent else null
                            viewGroup?.removeView(
                                view,
                            )
                            owner.adSlot!!.adFrame
                                .addView(
                                    RectangularBannerHolder.rectBannerView,
                                )
                        }
                    }
                } catch (th: Throwable) {
                    th.localizedMessage?.let { Log.d("TryCatch", it) }

                }
                return Unit
            }
        }
    }
}
