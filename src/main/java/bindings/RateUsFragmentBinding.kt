/*
 * Inflates the rate_us_fragment layout and keeps its root together with the icon, rating bar and
 * rate and cancel buttons found in it, so a screen reaches all of them through one object.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.example.safevpn.R

/**
 * Binding of rate_us_fragment (the rate-us sheet: stars, rate and cancel).
 */
class RateUsFragmentBinding(
    val root: View,
    val iconImage: ImageView,
    val ratingBar: RatingBar,
    val rateButton: TextView,
    val cancelButton: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RateUsFragmentBinding {
            // With attach true and a non-null parent, inflate returns parent itself, so root is
            // then the parent and the lookups below search its whole tree.
            val root = inflater.inflate(R.layout.rate_us_fragment, parent, attach)
            return RateUsFragmentBinding(
                root,
                root.findViewById(R.id.iconImage),
                root.findViewById(R.id.ratingBar),
                root.findViewById(R.id.rateButton),
                root.findViewById(R.id.cancelButton)
            )
        }
    }
}
