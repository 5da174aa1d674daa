/*
 * Looks up the native-ad slot's two inner views once, so callers get them through the root without
 * repeated findViewById calls.
 */
package adholder

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.safevpn.R

/**
 * Binding of the included native-ad layout (layout_native_ad_holder).
 */
class AdViewHolder(
    val root: View,
    val adContainer: ConstraintLayout,
    val mediaContainer: FrameLayout
) {
    companion object {
        /**
         * The passed view becomes root, and both containers are searched inside it.
         */
        fun bind(view: View): AdViewHolder = AdViewHolder(
            view,
            view.findViewById(R.id.adContainer),
            view.findViewById(R.id.mediaContainer)
        )
    }
}
