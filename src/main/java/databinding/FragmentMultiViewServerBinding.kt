/*
 * Binds an already inflated fragment_multi_view_server view instead of inflating it. The "auto"
 * row is bound as a nested PremiumItemBinding. Three Groups collect the views shown for loading,
 * error and content, so one visibility change on a Group toggles each set at once.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.safevpn.R

/**
 * Binding of fragment_multi_view_server: the server list by country, its "auto" row, search and
 * the loading and error states.
 */
class FragmentMultiViewServerBinding(
    val root: View,
    val premiumItem: PremiumItemBinding,
    val loadingAnimation: LottieAnimationView,
    val recyclerView: RecyclerView,
    val backIcon: ImageView,
    val searchView: SearchView,
    val searchIcon: ImageView,
    val titleText: TextView,
    val emptyLayout: LinearLayout,
    val loadingGroup: Group,
    val errorGroup: Group,
    val contentGroup: Group,
    val retryButton: Button
) {
    /** The "auto" (best server) row. */
    class PremiumItemBinding(
        val root: ConstraintLayout,
        val radioButton: RadioButton,
        val title: TextView,
        val badge: TextView,
        val icon: ImageView,
        val lock: ImageView
    )

    /**
     * Has no inflate, so the caller inflates the layout first and passes its view here.
     */
    companion object {
        fun bind(view: View): FragmentMultiViewServerBinding {
            // The row is found first so that its own ids, such as title and radioButton, are
            // searched only inside it. If premiumItem is missing, the lookups on the next line
            // throw.
            val item = view.findViewById<ConstraintLayout>(R.id.premiumItem)
            return FragmentMultiViewServerBinding(
                view,
                PremiumItemBinding(item, item.findViewById(R.id.radioButton), item.findViewById(R.id.title),
                    item.findViewById(R.id.badge), item.findViewById(R.id.icon), item.findViewById(R.id.lock)),
                view.findViewById(R.id.loadingAnimation),
                view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.backIcon),
                view.findViewById(R.id.searchView),
                view.findViewById(R.id.searchIcon),
                view.findViewById(R.id.titleText),
                view.findViewById(R.id.emptyLayout),
                view.findViewById(R.id.loadingGroup),
                view.findViewById(R.id.errorGroup),
                view.findViewById(R.id.contentGroup),
                view.findViewById(R.id.retryButton)
            )
        }
    }
}
