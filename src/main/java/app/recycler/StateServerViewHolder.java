package app.recycler;

import databinding.PremiumFragmentBinding;

import actions.ClickAction;

import servers.ServerCheckedListener;
import servers.ServersAdapter;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import util.AnalyticsLogger;

public final class StateServerViewHolder extends RecyclerView.ViewHolder {

    public final PremiumFragmentBinding binding;

    public StateServerViewHolder(ServersAdapter adapter, PremiumFragmentBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;

        // A click anywhere on the row root is logged under this event name and runs ClickAction
        // with this holder, so the holder's position is read when the click happens.
        AnalyticsLogger.bindClick((ConstraintLayout) binding.root, itemView.getContext(), "states_servers_item_clicked",
                new ClickAction(8, adapter, this), 4);

        // Checking the radio button is handled separately from the row click, with the same
        // binding, holder and adapter.
        ServerCheckedListener listener = new ServerCheckedListener(binding, this, adapter, 1);
        ((AppCompatRadioButton) binding.radioButton).setOnCheckedChangeListener(listener);
    }
}
