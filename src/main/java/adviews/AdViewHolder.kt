package adviews

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.safevpn.R

/**
 * Binding of the included banner/native ad slot (layout_ad_slot): the slot and the frame the ad
 * goes in.
 */
class AdViewHolder(
    val adRoot: ConstraintLayout,
    val adFrame: FrameLayout
) {
    /**
     * Another name for adRoot.
     */
    val container: ConstraintLayout get() = adRoot

    companion object {
        /**
         * The view passed must itself be the ConstraintLayout root; any other type throws
         * ClassCastException.
         */
        fun bind(view: View): AdViewHolder =
            AdViewHolder(view as ConstraintLayout, view.findViewById(R.id.adFrame))
    }
}
