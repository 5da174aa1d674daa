/*
 * Filters server lists on three screens as the user types into a SearchView, with kind choosing
 * the screen and its binding. Each change clears a match list and collects the servers whose name
 * contains the trimmed query, ignoring case; the recommended screen compares city_name instead of
 * cname. It then shows or hides the list, and on kind 1 also the empty state and premium views,
 * depending on whether anything matched. Kind 1 and the recommended screen pass the matches to
 * their adapters, while kind 0 only changes the RecyclerView's visibility. Submitting a query only
 * clears focus.
 */
package app.servers.ui

import android.content.res.ColorStateList
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentAllServersBinding
import databinding.FragmentMultiViewServerBinding
import databinding.FragmentMultiViewServerBinding.PremiumItemBinding
import ads2.AdsConfig
import app.vpn2.UiHelpers
import databinding.FragmentRecommendedServersBinding
import com.example.safevpn.ui.all.fragment.AllServersFragment
import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment
import com.example.safevpn.ui.recommended.fragment.RecommendedServersFragment
import base.BaseFragment
import com.example.safevpn.domainLayer.models.ServersArray

/**
 * kind fixes both casts. 0 pairs AllServersFragment with FragmentAllServersBinding, and 1 pairs
 * MultiViewServerFragment with FragmentMultiViewServerBinding. Any other value pairs
 * RecommendedServersFragment with FragmentRecommendedServersBinding. A mismatched pair throws
 * ClassCastException on first use.
 */
class SearchQueryListener(val binding: Any, val fragment: BaseFragment, val kind: Int) : SearchView.OnQueryTextListener {
    /**
     * Every branch returns true, which tells the SearchView the change was handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        when (this.kind) {
            0 -> {
                val matches = ArrayList<ServersArray>()
                matches.clear()
                if (newText.toString() != "") {
                    // Reads the current value of the fragment's serverList on every keystroke.
                    val servers = (this.fragment as AllServersFragment).serverList.value
                    for (item in servers) {
                        // Only the query is trimmed. For example, " ger " becomes "ger" and
                        // matches the cname "Germany".
                        if (item.cname.contains(newText.toString().trim(), ignoreCase = true)) {
                            (matches).add(item)
                        }
                    }
                    // Any match shows the list, and none hides it.
                    if (!matches.isEmpty()) {
                        val recyclerView =
                            (this.binding as FragmentAllServersBinding).recyclerView as RecyclerView
                        UiHelpers.show(recyclerView)
                    } else {
                        val recyclerView =
                            (this.binding as FragmentAllServersBinding).recyclerView as RecyclerView
                        UiHelpers.hide(recyclerView)
                    }
                } else {
                    // An empty query only shows the list. The match list stays empty after the
                    // clear above.
                    val recyclerView =
                        (this.binding as FragmentAllServersBinding).recyclerView as RecyclerView
                    UiHelpers.show(recyclerView)
                }
                return true
            }
            1 -> {
                // filteredServers is handed to replaceServers in both branches, so no match gives the
                // adapter an empty list.
                val matches = (this.fragment as MultiViewServerFragment).filteredServers
                // Empties the fragment's own list before refilling it, so earlier results never
                // carry over.
                matches.clear()
                if (newText.toString() != "") {
                    // getServerList is the full source that is searched and also restored on an
                    // empty query.
                    val servers = (this.fragment as MultiViewServerFragment).getServerList()
                    for (server in servers) {
                        if (server.cname.contains(newText.toString().trim(), ignoreCase = true)) {
                            matches.add(server)
                        }
                    }
                    if (!matches.isEmpty()) {
                        (this.fragment as MultiViewServerFragment).allServerAdapter
                            .replaceServers(matches)
                        // On a match, the empty state is hidden, and the list and premium item are
                        // shown.
                        val emptyLayout = (this.binding as FragmentMultiViewServerBinding)
                            .emptyLayout as LinearLayout
                        UiHelpers.hide(emptyLayout)
                        val recyclerView = (this.binding as FragmentMultiViewServerBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.show(recyclerView)
                        val root = ((this.binding as FragmentMultiViewServerBinding)
                            .premiumItem as PremiumItemBinding).root as ConstraintLayout
                        UiHelpers.show(root)
                    } else {
                        (this.fragment as MultiViewServerFragment).allServerAdapter
                            .replaceServers(matches)
                        val recyclerView = (this.binding as FragmentMultiViewServerBinding)
                            .recyclerView as RecyclerView
                        // With no match, the list and premium item are hidden, and the empty
                        // layout is shown after the icon is tinted.
                        UiHelpers.hide(recyclerView)
                        val root = ((this.binding as FragmentMultiViewServerBinding)
                            .premiumItem as PremiumItemBinding).root as ConstraintLayout
                        UiHelpers.hide(root)
                        Log.d("check23", "hide logg 555 ")
                        val searchIcon = (this.binding as FragmentMultiViewServerBinding)
                            .searchIcon as ImageView
                        // Only this branch sets the icon tint. The other branches leave it as it
                        // was.
                        searchIcon.setImageTintList(
                            ColorStateList
                                .valueOf(AdsConfig.accentColor)
                        )
                        val emptyLayout = (this.binding as FragmentMultiViewServerBinding)
                            .emptyLayout as LinearLayout
                        UiHelpers.show(emptyLayout)
                    }
                } else {
                    // An empty query restores the full serverList, not the cleared filteredServers.
                    val emptyLayout = (this.binding as FragmentMultiViewServerBinding)
                        .emptyLayout as LinearLayout
                    UiHelpers.hide(emptyLayout)
                    val recyclerView = (this.binding as FragmentMultiViewServerBinding)
                        .recyclerView as RecyclerView
                    UiHelpers.show(recyclerView)
                    (this.fragment as MultiViewServerFragment).allServerAdapter
                        .replaceServers((this.fragment as MultiViewServerFragment)
                            .getServerList())
                }
                return true
            }
            else -> {
                // Like kind 1, this refills the fragment's filteredServers list in place.
                val matches = (this.fragment as RecommendedServersFragment).filteredServers
                matches.clear()
                if (newText.toString() != "") {
                    val servers = (this.fragment as RecommendedServersFragment).serverList
                    for (item in servers) {
                        // The recommended screen matches on city_name rather than cname.
                        if (item.city_name.contains(newText.toString().trim(), ignoreCase = true)) {
                            (matches).add(item)
                        }
                    }
                    if (!matches.isEmpty()) {
                        val recommendedServerAdapter =
                            (this.fragment as RecommendedServersFragment).adapter
                        // If the adapter is null, only the list's visibility changes.
                        if (recommendedServerAdapter != null) {
                            recommendedServerAdapter.updateServers(matches)
                        }
                        val recyclerView = (this.binding as FragmentRecommendedServersBinding)
                            .recyclerView as RecyclerView
                        UiHelpers.show(recyclerView)
                    } else {
                        val recommendedServerAdapter =
                            (this.fragment as RecommendedServersFragment).adapter
                        if (recommendedServerAdapter != null) {
                            recommendedServerAdapter.updateServers(matches)
                        }
                        val recyclerView = (this.binding as FragmentRecommendedServersBinding)
                            .recyclerView as RecyclerView
                        // With no match, only the list is hidden. This screen's binding has no
                        // empty layout to show.
                        UiHelpers.hide(recyclerView)
                    }
                } else {
                    // An empty query shows the list and restores the full serverList.
                    val recyclerView = (this.binding as FragmentRecommendedServersBinding)
                        .recyclerView as RecyclerView
                    UiHelpers.show(recyclerView)
                    val recommendedServerAdapter =
                        (this.fragment as RecommendedServersFragment).adapter
                    if (recommendedServerAdapter != null) {
                        recommendedServerAdapter.updateServers(
                            (this.fragment as RecommendedServersFragment).serverList
                        )
                    }
                }
                return true
            }
        }
    }

    /**
     * Returns false in every branch, so the SearchView still runs its default submit action after
     * focus leaves the field.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        when (this.kind) {
            0 -> {
                ((this.binding as FragmentAllServersBinding).searchView as SearchView).clearFocus()
                return false
            }
            1 -> {
                ((this.binding as FragmentMultiViewServerBinding).searchView as SearchView).clearFocus()
                return false
            }
            else -> {
                ((this.binding as FragmentRecommendedServersBinding).searchView as SearchView).clearFocus()
                return false
            }
        }
    }
}
