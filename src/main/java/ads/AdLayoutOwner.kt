package ads

import adviews.AdViewHolder
import com.example.safevpn.common.activities.MainActivity

/**
 * A screen with a slot for the shared rectangular banner.
 */
interface AdLayoutOwner {
    /**
     * Null when the screen has no slot to fill.
     */
    val adSlot: AdViewHolder?

    /** Loads the rectangular banner into the slot again. */
    fun refreshAd(activity: MainActivity)
}
