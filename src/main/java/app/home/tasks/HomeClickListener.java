/*
 * Click listener bound to a HomeFragment, with the action chosen by mode. Mode 0 closes the
 * fragment's notification dialog if it is showing. Any other mode logs a new_trial_card_click
 * event, sets HomeFragment.openedFromNewTrialCard and opens the subscription screen, but only
 * while home is the current navigation destination.
 */
package app.home.tasks;

import android.app.Dialog;
import android.view.View;

import com.example.safevpn.R;
import com.example.safevpn.ui.home.fragment.HomeFragment;

import app.vpn2.UiHelpers;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                try {
                    // Read from the fragment at click time, so a dialog assigned after this
                    // listener was built is still the one closed.
                    Dialog dialog = homeFragment.notificationDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            default:
                NavController nav = UiHelpers.findNavController(homeFragment);
                if (nav != null) {
                    NavBackStackEntry currentBackStackEntry = nav.getCurrentBackStackEntry();
                    // If home is not on top, the click does nothing, so neither the event nor the
                    // flag is recorded.
                    if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                        UiHelpers.logEvent(homeFragment, "new_trial_card_click");
                        // The static flag is set before the second controller lookup and stays set
                        // even if that lookup returns null.
                        HomeFragment.openedFromNewTrialCard = true;
                        NavController nav2 = UiHelpers.findNavController(homeFragment);
                        if (nav2 != null) {
                            nav2.navigate(R.id.subscriptionFragment, null, null);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
        }
    }
}
