package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.safevpn.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Binding of fragment_connection (built by ConnectionFragment from the views it looks up).
 */
class FragmentConnectionBinding(
    val root: ConstraintLayout,
    val adContainer: FrameLayout,
    val headerCard: CardView,
    val flagImage: ImageView,
    val accentImage: ImageView,
    val accentIcon: ImageView,
    val decorImage: ImageView,
    val premiumCard: CardView,
    val shimmer: ShimmerFrameLayout,
    val btnAction: TextView,
    val accentLabel: TextView,
    val countryText: TextView,
    val downloadText: TextView,
    val infoText: TextView,
    val marqueeTitle: TextView,
    val detailText: TextView,
    val marqueeSubtitle: TextView,
    val premiumText: TextView,
    val cityText: TextView,
    val uploadText: TextView,
    val footerView: View
) {
    /** The time connected. */
    val timerText: TextView = root.findViewById(R.id.timerText)

    /** A free user's remaining time. */
    val durationText: TextView = root.findViewById(R.id.durationText)
}
