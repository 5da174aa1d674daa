/*
 * Holds fragment_recommended_servers' views, found by id after inflating with the caller's attach
 * flag.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R

/**
 * Binding of fragment_recommended_servers.
 */
class FragmentRecommendedServersBinding(
    val root: View,
    val backButton: ImageView,
    val selectButton: Button,
    val searchView: SearchView,
    val recyclerView: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentRecommendedServersBinding {
            val root = inflater.inflate(R.layout.fragment_recommended_servers, parent, attach)
            // The arguments follow the constructor's order. A missing id makes construction throw.
            return FragmentRecommendedServersBinding(root, root.findViewById(R.id.backButton), root.findViewById(R.id.selectButton),
                root.findViewById(R.id.searchView), root.findViewById(R.id.recyclerView))
        }
    }
}
