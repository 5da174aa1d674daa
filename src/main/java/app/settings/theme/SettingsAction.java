/*
 * Backs settings entries as Function0 callbacks. Kinds 0 to 2 open the rate-us, feedback and exit
 * dialogs, kind 3 opens the privacy policy, and any other kind shares the app's store link. Every
 * branch first finds the fragment's NavController and reads the current back-stack entry. When
 * there is no controller or no entry, or another destination is on top, the call does nothing.
 */
package app.settings.theme;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.vpn2.UiHelpers;

import com.example.safevpn.R;
import com.example.safevpn.common.activities.MainActivity;
import com.example.safevpn.ui.feedback.FeedbackFragment;
import com.example.safevpn.ui.rateUs.RateUsFragment;
import com.example.safevpn.ui.settings.SettingsFragment;

import ads.ExitDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of five settings actions chosen by kind. Every action returns Unit.INSTANCE,
 * whether or not it did anything.
 */
public final class SettingsAction implements Function0<Object> {
    // Selects which settings action this instance performs.
    public final int kind;
    /**
     * Serves as the context for dialogs, the privacy policy and the share intent. Kinds 0 to 2
     * cast it to MainActivity, so any other activity type fails there with a ClassCastException.
     */
    public final FragmentActivity activity;
    /**
     * Only used to look up the NavController.
     */
    public final SettingsFragment fragment;

    public SettingsAction(SettingsFragment fragment, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    // Each action only runs while the current destination is the settings screen.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                NavController navigator = UiHelpers.findNavController(this.fragment);
                if (navigator != null) {
                    NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.settingsFragment) {
                        // Each dialog is shown through the activity's fragment manager under its
                        // own fixed tag.
                        new RateUsFragment().show(((MainActivity) this.activity).getSupportFragmentManager(), "rate_us_fragment");
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                NavController navigator = UiHelpers.findNavController(this.fragment);
                if (navigator != null) {
                    NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.settingsFragment) {
                        new FeedbackFragment().show(((MainActivity) this.activity).getSupportFragmentManager(), "feedback_fragment");
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                NavController navigator = UiHelpers.findNavController(this.fragment);
                if (navigator != null) {
                    NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.settingsFragment) {
                        new ExitDialogFragment().show(((MainActivity) this.activity).getSupportFragmentManager(), "exit_fragment");
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NavController navigator = UiHelpers.findNavController(this.fragment);
                if (navigator != null) {
                    NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.settingsFragment) {
                        android.support.v4.media.session.AppHelpers.openPrivacyPolicy(this.activity);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.activity;
                NavController navigator = UiHelpers.findNavController(this.fragment);
                if (navigator != null) {
                    NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                    if (entry != null && entry.getDestination().getId() == R.id.settingsFragment) {
                        try {
                            // Builds the store link from the running package name. For a package
                            // com.example.app, the shared text ends in id=com.example.app.
                            String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            // The subject and the chooser title are left null, so only the link
                            // text is passed.
                            intent.putExtra("android.intent.extra.SUBJECT", (String) null);
                            intent.putExtra("android.intent.extra.TEXT", link);
                            context.startActivity(Intent.createChooser(intent, (CharSequence) null));
                        } catch (Exception e) {
                            // Failures, such as no app being able to handle the share, are printed
                            // and swallowed; Unit is still returned.
                            e.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
