package app.servers.ui

import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentAllServersBinding as AdViewHolder
import databinding.FragmentMultiViewServerBinding as FragmentLanguageBinding
import databinding.FragmentMultiViewServerBinding.PremiumItemBinding as PremiumFragmentBinding
import ads2.AdsConfig
import app.vpn2.UiHelpers
import databinding.FragmentRecommendedServersBinding as RecommendedServersFragmentBinding
import com.example.safevpn.ui.all.fragment.AllServersFragment
import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment
import com.example.safevpn.ui.recommended.fragment.RecommendedServersFragment
import base.BaseFragment
import com.example.safevpn.domainLayer.models.ServersArray

/**
 * kind fixes both casts. 0 pairs AllServersFragment with AdViewHolder, and 1 pairs
 * MultiViewServerFragment with FragmentLanguageBinding. Any other value pairs
 * RecommendedServersFragment with RecommendedServersFragmentBinding. A mismatched pair throws
 * ClassCastException on first use.
 */
class SearchQueryListener(val binding: Any, val fragment: BaseFragment, val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        when (this.kind) {
            0 -> {
                val dynamicLists = ArrayList<ServersArray>()
                // The filtered list is cleared on every change, including an empty query.
                dynamicLists.clear()
                // A null newText becomes "null" here, so it is filtered as text rather than
                // treated as empty.
                if (newText.toString() != "") {
                    val dynamicLists2 = (this.fragment as AllServersFragment).serverList.value
                    for (item in dynamicLists2) {
                        // This is a case-insensitive substring match on the trimmed query, so "fr"
                        // matches "France". A whitespace-only query passes the check above, trims
                        // to "" and matches every item.
                        if (item.cname.contains(newText.toString().trim(), ignoreCase = true)) {
                            (dynamicLists).add(item)
                        }
                    }
                    // Show the list when something matched and hide it when nothing did.
                    if (!dynamicLists.isEmpty()) {
                        val dynamicViews =
                            (this.binding as AdViewHolder).recyclerView as RecyclerView
                        UiHelpers.show(dynamicViews)
                    } else {
                        val dynamicViews2 =
                            (this.binding as AdViewHolder).recyclerView as RecyclerView
                        UiHelpers.hide(dynamicViews2)
                    }
                } else {
                    // An empty query only shows the list. countryAdapter2 stays empty after the
                    // clear above.
                    val dynamicViews3 =
                        (this.binding as AdViewHolder).recyclerView as RecyclerView
                    UiHelpers.show(dynamicViews3)
                }
                return true
            }
            1 -> {
                // filteredServers is handed to replaceServers in both branches, so no match gives the
                // adapter an empty list.
                val dynamicLists3 = (this.fragment as MultiViewServerFragment).filteredServers
                dynamicLists3.clear()
                if (newText.toString() != "") {
                    val dynamicLists4 = (this.fragment as MultiViewServerFragment).getServerList()
                    for (server in dynamicLists4) {
                        if (server.cname.contains(newText.toString().trim(), ignoreCase = true)) {
                            dynamicLists3.add(server)
                        }
                    }
                    // On a match, hide the empty-state view and show the list and the premium
                    // block.
                    if (!dynamicLists3.isEmpty()) {
                        (this.fragment as MultiViewServerFragment).allServerAdapter
                            .replaceServers(dynamicLists3)
                        val dynamicViews4 = (this.binding as FragmentLanguageBinding)
                            .emptyLayout as LinearLayout
                        UiHelpers.hide(dynamicViews4)
                        val dynamicViews5 = (this.binding as FragmentLanguageBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.show(dynamicViews5)
                        val root = ((this.binding as FragmentLanguageBinding)
                            .premiumItem as PremiumFragmentBinding).root as ConstraintLayout
                        UiHelpers.show(root)
                    } else {
                        (this.fragment as MultiViewServerFragment).allServerAdapter
                            .replaceServers(dynamicLists3)
                        // With no match, hide the list and the premium block. Then tint the search
                        // icon with the accent colour and show the empty-state view.
                        val dynamicViews6 = (this.binding as FragmentLanguageBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.hide(dynamicViews6)
                        val root2 = ((this.binding as FragmentLanguageBinding)
                            .premiumItem as PremiumFragmentBinding).root as ConstraintLayout
                        UiHelpers.hide(root2)
                        Log.d("check23", "hide logg 555 ")
                        val dynamicViews7 = (this.binding as FragmentLanguageBinding)
                            .searchIcon as ImageView
                        dynamicViews7.setImageTintList(
                            ColorStateList
                                .valueOf(AdsConfig.accentColor)
                        )
                        val dynamicViews8 = (this.binding as FragmentLanguageBinding)
                            .emptyLayout as LinearLayout
                        UiHelpers.show(dynamicViews8)
                    }
                } else {
                    // An empty query restores the full serverList, not the cleared filteredServers.
                    val dynamicViews9 = (this.binding as FragmentLanguageBinding)
                        .emptyLayout as LinearLayout
                    UiHelpers.hide(dynamicViews9)
                    val dynamicViews10 = (this.binding as FragmentLanguageBinding)
                        .recyclerView as RecyclerView
                    UiHelpers.show(dynamicViews10)
                    (this.fragment as MultiViewServerFragment).allServerAdapter
                        .replaceServers((this.fragment as MultiViewServerFragment)
                            .getServerList())
                }
                return true
            }
            else -> {
                val dynamicLists5 = (this.fragment as RecommendedServersFragment).filteredServers
                dynamicLists5.clear()
                if (newText.toString() != "") {
                    val dynamicLists6 = (this.fragment as RecommendedServersFragment).serverList
                    for (item in dynamicLists6) {
                        // Recommended servers match on city_name, not country.
                        if (item.city_name.contains(newText.toString().trim(), ignoreCase = true)) {
                            (dynamicLists5).add(item)
                        }
                    }
                    if (!dynamicLists5.isEmpty()) {
                        val recommendedServerAdapter =
                            (this.fragment as RecommendedServersFragment).adapter
                        // adapter may be null. The visibility change below still happens without
                        // it.
                        if (recommendedServerAdapter != null) {
                            recommendedServerAdapter.updateServers(dynamicLists5)
                        }
                        val dynamicViews11 = (this.binding as RecommendedServersFragmentBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.show(dynamicViews11)
                    } else {
                        val recommendedServerAdapter2 =
                            (this.fragment as RecommendedServersFragment).adapter
                        if (recommendedServerAdapter2 != null) {
                            recommendedServerAdapter2.updateServers(dynamicLists5)
                        }
                        val dynamicViews12 = (this.binding as RecommendedServersFragmentBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.hide(dynamicViews12)
                    }
                } else {
                    // An empty query shows the list and restores the full serverList.
                    val dynamicViews13 = (this.binding as RecommendedServersFragmentBinding)
                        .recyclerView as RecyclerView
                    UiHelpers.show(dynamicViews13)
                    val recommendedServerAdapter3 =
                        (this.fragment as RecommendedServersFragment).adapter
                    if (recommendedServerAdapter3 != null) {
                        recommendedServerAdapter3.updateServers(
                            (this.fragment as RecommendedServersFragment).serverList
                        )
                    }
                }
                return true
            }
        }
    }

    /**
     * Submitting only drops focus. Returning false lets the SearchView run its default submit
     * handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        when (this.kind) {
            0 -> {
                ((this.binding as AdViewHolder).searchView as SearchView).clearFocus()
                return false
            }
            1 -> {
                ((this.binding as FragmentLanguageBinding).searchView as SearchView).clearFocus()
                return false
            }
            else -> {
                ((this.binding as RecommendedServersFragmentBinding).searchView as SearchView).clearFocus()
                return false
            }
        }
    }
}
