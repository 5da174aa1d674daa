package servers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.StateServerViewHolder
import com.example.safevpn.R
import com.example.safevpn.domainLayer.models.ServerItem
import com.example.safevpn.domainLayer.models.ServersArray
import databinding.FragmentMultiViewServerBinding.PremiumItemBinding
import listeners.ItemClickListener

/**
 * Servers (cities) to pick one from: one country's on the states screen, every country's on the
 * recommended screen. A row tap or its radio button selects the row ([selectedPosition]) and hands
 * the server to [listener] (ClickAction kind 8); [pings] holds each server's ping by its config,
 * [countryServers] the rows shown; the search ([search], [getFilter]) narrows them by city.
 */
class ServersAdapter(@JvmField val listener: ItemClickListener) : RecyclerView.Adapter<StateServerViewHolder>(), Filterable {

    /**
     * Shows servers at once, unfiltered.
     */
    constructor(servers: List<ServerItem>, listener: ItemClickListener) : this(listener) {
        updateServers(servers)
    }

    /**
     * The full list. items is the part of it the search lets through.
     */
    private var all: List<ServerItem> = emptyList()

    @JvmField
    val items = ArrayList<ServerItem>()

    /**
     * An index into items, not into all. It is NO_POSITION when nothing is selected or the
     * selection is filtered out.
     */
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Keyed by server_content. A server with no entry gets no badge.
     */
    val pings = HashMap<String, Double>()

    val countryServers: List<ServerItem> get() = items

    /** Shows [server]'s cities. */
    fun setServer(server: ServersArray) = updateServers(server.list)

    /** Shows [servers]. */
    fun updateServers(servers: List<ServerItem>) {
        // A copy, so later changes to the caller's list do not change the rows.
        all = ArrayList(servers)
        // A null search shows every server and clears any filter.
        search(null)
    }

    /** Shows the cities whose name holds [text]; the selected one stays selected if shown. */
    fun search(text: String?) {
        // The selection is read before items is cleared, then found again by equality. Example:
        // Paris selected at index 3, search "par" leaves it at 0. If filtered out, indexOf gives
        // -1, the same as NO_POSITION.
        val selected = items.getOrNull(selectedPosition)
        items.clear()
        // Null or blank text matches every city, since every name contains "".
        items.addAll(all.filter { it.city_name.contains(text?.trim() ?: "", ignoreCase = true) })
        selectedPosition = items.indexOf(selected)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateServerViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_server_state, parent, false) as ConstraintLayout
        val binding = PremiumItemBinding(root, root.findViewById(R.id.radioButton), root.findViewById(R.id.title),
            root.findViewById(R.id.badge), root.findViewById(R.id.icon), root.findViewById(R.id.lock))
        return StateServerViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: StateServerViewHolder, position: Int) {
        val item = items[position]
        val ping = pings[item.server_content]
        holder.binding.title.text = item.city_name
        // The ping is shown in whole ms, truncated: 23.9 shows as 23.
        holder.binding.badge.text = ping?.let { holder.itemView.context.getString(R.string.ping_ms, it.toInt()) }
        holder.binding.badge.visibility = if (ping != null) View.VISIBLE else View.GONE
        // The lock shows only when server_type is exactly "premium".
        holder.binding.lock.visibility = if (item.server_type == "premium") View.VISIBLE else View.GONE
        holder.binding.radioButton.isChecked = position == selectedPosition
    }

    override fun getItemCount() = items.size

    override fun getFilter() = object : Filter() {
        // Nothing is filtered off the main thread. publishResults runs search there with the raw
        // text.
        override fun performFiltering(text: CharSequence?) = FilterResults()

        override fun publishResults(text: CharSequence?, results: FilterResults) = search(text?.toString())
    }
}
