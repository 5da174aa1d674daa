/*
 * Zero-argument callback that dismisses its AlertDialog and then acts on the HomeFragment
 * according to mode. Mode 0 switches the fragment to automatic server selection, saves the stored
 * auto server when there is one and toggles the VPN. Any other mode records the premium entry
 * source and opens the subscription screen, but only while home is the current navigation
 * destination. In both branches any Throwable is logged under the TryCatch tag when it has a
 * message, and invoke returns Unit.
 */
package app.home.tasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import com.example.safevpn.R;
import com.example.safevpn.data.models.allServer.VpnServer;
import com.example.safevpn.ui.home.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.vpn2.UiHelpers;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.settings.AppSettings;

public final class AutoTimeDialogAction implements Function0 {
    public final int mode;
    public final AlertDialog dialog;
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        Dialog dialog = this.dialog;
        // Only 0 is special; every other mode value takes the subscription path.
        switch (this.mode) {
            case 0:
                try {
                    dialog.dismiss();
                    // The UI, the saved mode and the autoSelected flag are updated before the auto
                    // server is read, so the switch to auto stays in place even when no auto
                    // server is stored.
                    homeFragment.applyAutoSelectUi();
                    homeFragment.getSharedPrefs().saveMode("auto");
                    homeFragment.getUiState().autoSelected = true;
                    VpnServer item = homeFragment.getSharedPrefs().getAutoServer();
                    // With no stored auto server, nothing is saved and the VPN is not toggled.
                    if (item != null) {
                        homeFragment.getSharedPrefs().saveServer(item);
                        homeFragment.toggleVpn();
                    }
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                break;
            default:
                try {
                    // Recorded as "moreTime" even when the navigation below does not happen.
                    AppSettings.premiumEntrySource = "moreTime";
                    dialog.dismiss();
                    NavController nav = UiHelpers.findNavController(homeFragment);
                    if (nav != null) {
                        NavBackStackEntry backStackEntry = nav.getCurrentBackStackEntry();
                        // Navigation runs only while home is on top; from any other destination
                        // the action ends after the dismiss.
                        if (backStackEntry != null && backStackEntry.getDestination().getId() == R.id.homeFragment) {
                            // Cleared only on the path that goes on to navigate.
                            AppSettings.isRestored = false;
                            NavController nav2 = UiHelpers.findNavController(homeFragment);
                            if (nav2 != null) {
                                nav2.navigate(R.id.subscriptionFragment, null, null);
                            }
                        }
                    }
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                break;
        }
        return unit;
    }

    /**
     * The first argument is not stored; mode alone selects the branch in invoke.
     */
    public AutoTimeDialogAction(Object obj, AlertDialog dialog, HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = homeFragment;
    }
}
