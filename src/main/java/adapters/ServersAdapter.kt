package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R
import com.example.safevpn.domainLayer.models.ServerItem
import listeners.ItemClickListener

/**
 * Servers (cities) to pick one from; the search filters them by city.
 */
class ServersAdapter(private val all: List<ServerItem>, val listener: ItemClickListener) :
    RecyclerView.Adapter<ServersAdapter.Holder>(), Filterable {

    var items: List<ServerItem> = all
    var selectedPosition = RecyclerView.NO_POSITION

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val detail: TextView = view.findViewById(R.id.tvDetail)
        val radio: RadioButton = view.findViewById(R.id.radioButton)
    }

    fun updateServers(list: List<ServerItem>) {
        items = ArrayList(list)
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server_city, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.city_name
        holder.detail.text = item.country
        holder.radio.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            listener.onItemClick(selectedPosition, item)
        }
    }

    override fun getItemCount() = items.size

    override fun getFilter() = object : Filter() {
        override fun performFiltering(text: CharSequence?) = FilterResults().apply {
            values = all.filter { it.city_name.contains(text?.trim() ?: "", ignoreCase = true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(text: CharSequence?, results: FilterResults) = updateServers(results.values as List<ServerItem>)
    }
}
