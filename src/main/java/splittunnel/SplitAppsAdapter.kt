package splittunnel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R
import com.example.safevpn.domainLayer.models.InstalledAppsModel
import listeners.ItemClickListener

/**
 * The installed apps, each with its icon, name and a toggle that is on while the app is left out
 * of the VPN. A tap on a row goes to [listener] with the row's app, which changes the flag itself.
 */
class SplitAppsAdapter(
    private val apps: List<InstalledAppsModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SplitAppsAdapter.Holder>() {

    /**
     * Views are looked up once per holder, not at every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivAppIcon)
        val name: TextView = view.findViewById(R.id.tvAppName)
        val toggle: SwitchCompat = view.findViewById(R.id.switchApp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_split_app, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.icon.setImageDrawable(app.appIcon)
        holder.name.text = app.appName
        // Shows isTunneling as of this bind. When the listener changes the flag, the row has to be
        // bound again to show it.
        holder.toggle.isChecked = app.isTunneling
        // The position is read at tap time because the row may have moved since binding.
        // NO_POSITION, when pending or removed, drops the tap.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(pos, apps[pos])
        }
    }

    override fun getItemCount() = apps.size
}
