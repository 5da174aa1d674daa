/*
 * Shows a list of ServersArray countries, each row with its cname and a pluralised count of its
 * servers, and hands the tapped row's position and country to the listener. As a ListAdapter it
 * diffs each submitted list in the background with SAME, so rows are matched by country name.
 */
package com.example.safevpn.ui.all.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R
import com.example.safevpn.domainLayer.models.ServersArray
import listeners.ItemClickListener

/**
 * The countries; a tap opens the country's servers.
 */
class AllServersAdapter(private val listener: ItemClickListener) : ListAdapter<ServersArray, AllServersAdapter.Holder>(SAME) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvName)
        val detail: TextView = view.findViewById(R.id.tvDetail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server_country, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val country = getItem(position)
        holder.name.text = country.cname
        // The size is passed twice: once to choose the plural form and once to fill in the number,
        // so a country with 3 servers picks the form for 3 and prints 3.
        holder.detail.text = holder.itemView.resources.getQuantityString(R.plurals.server_count, country.list.size, country.list.size)
        // The position is read when the tap happens, so a row that has moved since binding reports
        // where it is now.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, country) }
    }

    private companion object {
        val SAME = object : DiffUtil.ItemCallback<ServersArray>() {
            // Entries with the same cname count as one row, so the row updates in place;
            // areContentsTheSame then uses equals to decide whether to rebind it.
            override fun areItemsTheSame(old: ServersArray, new: ServersArray) = old.cname == new.cname
            override fun areContentsTheSame(old: ServersArray, new: ServersArray) = old == new
        }
    }
}
