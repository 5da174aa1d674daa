package lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows report their clicks to [listener] (app.language.ClickHandler kind 2).
 */
abstract class ItemAdapter(val listener: Listener, val listData: ListData) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * A fun interface, so a lambda can be passed as the listener.
     */
    fun interface Listener {
        fun onItemClick(position: Int, item: Any?)
    }

    /**
     * items may hold nulls, which reach onItemClick as they are.
     */
    class ListData(val items: List<Any?>)
}

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
