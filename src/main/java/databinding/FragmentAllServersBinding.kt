/*
 * Holds fragment_all_servers' views, looked up by id after inflating. The native ad slot is
 * wrapped through AdViewHolder.bind. If a required id is missing, the non-null constructor
 * parameters make construction fail with a NullPointerException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import adviews.AdViewHolder
import com.example.safevpn.R

/**
 * Binding of fragment_all_servers (the countries, with search, and the server native ad's slot).
 */
class FragmentAllServersBinding(
    val root: View,
    val backButton: ImageView,
    val searchView: SearchView,
    val recyclerView: RecyclerView,
    val nativeAdContainer: AdViewHolder
) {
    companion object {
        /**
         * attach is handed straight to LayoutInflater.inflate, and the result is used as root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentAllServersBinding {
            val root = inflater.inflate(R.layout.fragment_all_servers, parent, attach)
            return FragmentAllServersBinding(root, root.findViewById(R.id.backButton), root.findViewById(R.id.searchView), root.findViewById(R.id.recyclerView),
                AdViewHolder.bind(root.findViewById(R.id.nativeAdContainer)))
        }
    }
}
