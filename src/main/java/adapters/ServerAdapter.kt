/*
 * Flattens the country groups into one row list: each Server row, followed by its VpnServer rows
 * when its cname is in the open set. Tapping a country row toggles it and rebuilds the rows.
 * Tapping a city row hands the city and its country to the listener. Every list replacement keeps
 * the open set, so a country with the same cname stays expanded.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.serverclick.ServerItemClickListener
import com.example.safevpn.R
import com.example.safevpn.data.models.allServer.VpnServer
import com.example.safevpn.data.models.allServer.Server
import kotlinx.coroutines.CoroutineScope

/**
 * The servers by country: a country row opens or closes the list of its cities; a city row picks
 * that server. [searchResults] is the shared list of the countries a search left.
 */
class ServerAdapter(
    private val activity: Activity,
    private var servers: ArrayList<Server>,
    private val factory: Any?,
    private val listener: ServerItemClickListener,
    private val scope: CoroutineScope,
    private val searchResults: List<Server>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by cname, not by object, so it outlives list replacements.
     */
    private val open = HashSet<String>()
    /**
     * Mixes Server and VpnServer entries, and adapter positions index this list. Example: A (2
     * cities, open) and B (closed) give [A, a1, a2, B].
     */
    private var rows: List<Any> = emptyList()

    /**
     * Keeps the caller's list itself, so later changes to it show only at the next refresh.
     */
    fun setServerList(list: ArrayList<Server>) {
        servers = list
        refresh()
    }

    fun submitList(list: ArrayList<Server>) = replaceServers(list)

    fun replaceServers(list: List<Server>) {
        servers = ArrayList(list)
        refresh()
    }

    private fun refresh() {
        // A closed country contributes one row; an open one contributes 1 + list.size rows.
        rows = servers.flatMap { server -> listOf<Any>(server) + if (server.cname in open) server.list else emptyList() }
        notifyDataSetChanged()
    }

    /**
     * 0 is a country row and anything else (a VpnServer) is 1; onCreateViewHolder picks the layout
     * by this value.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is Server) 0 else 1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val detail: TextView = view.findViewById(R.id.tvDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(activity).inflate(if (viewType == 0) R.layout.item_server_country else R.layout.item_server_city, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        when (val row = rows[position]) {
            is Server -> {
                holder.name.text = row.cname
                holder.detail.text = activity.resources.getQuantityString(R.plurals.server_count, row.list.size, row.list.size)
                holder.itemView.setOnClickListener {
                    // remove returns false when the country was closed, so it is added; a tap thus
                    // flips the state.
                    if (!open.remove(row.cname)) open.add(row.cname)
                    refresh()
                }
            }
            is VpnServer -> {
                holder.name.text = row.city_name
                holder.detail.text = if (row.premium) activity.getString(R.string.premium) else activity.getString(R.string.free)
                holder.itemView.setOnClickListener {
                    // Finds the first country whose list contains this city, using equals.
                    listener.onServerClick(row, servers.first { row in it.list })
                }
            }
        }
    }

    override fun getItemCount() = rows.size
}
