package servers

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.recycler.StateServerViewHolder
import app.ui.actions.ClickAction
import databinding.FragmentMultiViewServerBinding.PremiumItemBinding

/**
 * The radio button of a states-screen row ([kind] 1, the one used): checking it selects the row,
 * as a tap on the row does (ClickAction kind 8). Checks made while binding, on the row already
 * selected, do nothing.
 */
class ServerCheckedListener(
    private val binding: PremiumItemBinding,
    private val holder: StateServerViewHolder,
    private val adapter: ServersAdapter,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // NO_POSITION, while the row is being laid out or removed, drops the check.
        val position = holder.bindingAdapterPosition
        // Skipping the selected row stops onBindViewHolder's isChecked from selecting it again.
        if (isChecked && position != RecyclerView.NO_POSITION && position != adapter.selectedPosition) {
            ClickAction(8, adapter, holder).invoke()
        }
    }
}
