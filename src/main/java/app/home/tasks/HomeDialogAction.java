/*
 * Zero-argument callback that performs one home-screen action chosen by mode and then returns
 * Unit. Modes 0, 1 and 3 navigate to the sign-in, subscription and renew screens. Mode 2 opens the
 * system Wi-Fi settings. Any other mode shows the AddMoreTimeFragment dialog through
 * MainActivity's fragment manager. Every branch except mode 2 first checks that home is the
 * current navigation destination, so a call made after leaving home does nothing. Only the last
 * branch catches exceptions.
 */
package app.home.tasks;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.safevpn.R;
import com.example.safevpn.common.activities.MainActivity;
import com.example.safevpn.ui.home.fragment.HomeFragment;

import kotlin.Unit;
import dialogs.AddMoreTimeFragment;
import kotlin.jvm.functions.Function0;
import app.vpn2.UiHelpers;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.settings.AppSettings;

public final class HomeDialogAction implements Function0 {
    public final int mode;
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The controller is looked up twice, once for the destination check and once to
                // navigate, and each lookup is null-checked on its own.
                NavController nav = UiHelpers.findNavController(homeFragment);
                if (nav != null) {
                    NavBackStackEntry currentBackStackEntry = nav.getCurrentBackStackEntry();
                    if (currentBackStackEntry != null && currentBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                        NavController nav2 = UiHelpers.findNavController(homeFragment);
                        if (nav2 != null) {
                            nav2.navigate(R.id.signInFragment, null, null);
                        }
                    }
                }
                break;
            case 1:
                // Recorded as "home" before the destination check, so it is set even when no
                // navigation follows.
                AppSettings.premiumEntrySource = "home";
                NavController nav3 = UiHelpers.findNavController(homeFragment);
                if (nav3 != null) {
                    NavBackStackEntry backStackEntry = nav3.getCurrentBackStackEntry();
                    if (backStackEntry != null && backStackEntry.getDestination().getId() == R.id.homeFragment) {
                        // Both flags are cleared only when navigation goes ahead.
                        AppSettings.isRestored = false;
                        AppSettings.isLoading = false;
                        NavController nav4 = UiHelpers.findNavController(homeFragment);
                        if (nav4 != null) {
                            nav4.navigate(R.id.subscriptionFragment, null, null);
                        }
                    }
                }
                break;
            case 2:
                // Runs with no destination check and no catch, so an ActivityNotFoundException
                // from startActivity reaches the caller.
                homeFragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 3:
                NavController nav5 = UiHelpers.findNavController(homeFragment);
                if (nav5 != null) {
                    NavBackStackEntry backStackEntry2 = nav5.getCurrentBackStackEntry();
                    if (backStackEntry2 != null && backStackEntry2.getDestination().getId() == R.id.homeFragment) {
                        NavController nav6 = UiHelpers.findNavController(homeFragment);
                        if (nav6 != null) {
                            nav6.navigate(R.id.renewFragment, null, null);
                        }
                    }
                }
                break;
            default:
                NavController nav7 = UiHelpers.findNavController(homeFragment);
                if (nav7 != null) {
                    NavBackStackEntry backStackEntry3 = nav7.getCurrentBackStackEntry();
                    if (backStackEntry3 != null && backStackEntry3.getDestination().getId() == R.id.homeFragment) {
                        try {
                            FragmentActivity activity = homeFragment.getActivity();
                            // The dialog is shown only under MainActivity, whose support fragment
                            // manager hosts it; under any other activity, or with no activity,
                            // nothing happens.
                            if (activity != null && (activity instanceof MainActivity)) {
                                // Stored in addTimeSheet before show, so the fragment holds the same
                                // instance that gets shown; one still showing is kept.
                                if (homeFragment.addTimeSheet == null || !homeFragment.addTimeSheet.isVisible()) {
                                    homeFragment.addTimeSheet = new AddMoreTimeFragment();
                                }
                                DialogFragment moreTimeDialog = homeFragment.addTimeSheet;
                                // Skipping show for an instance that is already visible keeps a
                                // second call from adding it again under the same tag.
                                if (moreTimeDialog != null && !moreTimeDialog.isVisible()) {
                                    moreTimeDialog.show(((MainActivity) activity).getSupportFragmentManager(), "add_more_time_fragment");
                                }
                            }
                        }
                        catch (Throwable it) {
                            // Any Throwable from creating or showing the dialog is logged under
                            // TryCatch when it has a message; otherwise it is dropped.
                            String message = it.getLocalizedMessage();
                            if (message != null) {
                                Log.d("TryCatch", message);
                            }
                        }
                    }
                }
                break;
        }
        return unit;
    }

    /**
     * mode is fixed at construction, and every invoke acts on the same fragment instance.
     */
    public HomeDialogAction(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }
}
