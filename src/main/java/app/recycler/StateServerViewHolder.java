/*
 * View holder for a server list row. Clicks on the row's root layout go through an analytics
 * helper, which logs an event name and then runs a ClickAction. Check changes on the radio button
 * go to a ServerCheckedListener built on the same binding, holder and adapter.
 */
package app.recycler;

import databinding.FragmentMultiViewServerBinding.PremiumItemBinding;

import app.ui.actions.ClickAction;

import servers.ServerCheckedListener;
import servers.ServersAdapter;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import app.vpn2.UiHelpers;

import kotlin.Unit;

public final class StateServerViewHolder extends RecyclerView.ViewHolder {

    public final PremiumItemBinding binding;

    public StateServerViewHolder(ServersAdapter adapter, PremiumItemBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;

        // Code 8 here and code 1 on the listener below pick behaviour inside those classes. The
        // holder passes itself so they act on this row.
        ClickAction action = new ClickAction(8, adapter, this);
        // The lambda turns the action into a callback that returns Unit. The cast expects the item
        // view's context to be an Activity.
        UiHelpers.setClickAnalytics((ConstraintLayout) binding.getRoot(), (Activity) itemView.getContext(), "states_servers_item_clicked",
                () -> { action.invoke(); return Unit.INSTANCE; });

        ServerCheckedListener listener = new ServerCheckedListener(binding, this, adapter, 1);
        ((AppCompatRadioButton) binding.getRadioButton()).setOnCheckedChangeListener(listener);
    }
}
