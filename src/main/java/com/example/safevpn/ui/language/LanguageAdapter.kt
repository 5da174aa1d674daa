/*
 * Binds each LanguagesModel in languages to a row showing its flag drawable and name, and passes
 * the tapped model to onPick.
 */
package com.example.safevpn.ui.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguagesModel
import com.example.safevpn.R

/**
 * The language rows (flag and name); a tap picks the language.
 */
class LanguageAdapter(private val onPick: (LanguagesModel) -> Unit) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    /**
     * Replacing or changing this list does not notify the adapter, so the caller must call a
     * notify method for the rows to update.
     */
    var languages: MutableList<LanguagesModel> = mutableListOf()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.ivFlag)
        val name: TextView = view.findViewById(R.id.tvLanguageName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = languages[position]
        holder.flag.setImageDrawable(language.drawable)
        holder.name.text = language.name
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens and is skipped when it is NO_POSITION, for
            // example while the row is being removed, so languages is never indexed with -1.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onPick(languages[it]) }
        }
    }

    override fun getItemCount() = languages.size
}
