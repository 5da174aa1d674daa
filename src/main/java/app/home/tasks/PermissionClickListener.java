package app.home.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.safevpn.ui.home.fragment.HomeFragment;

import adviews.AdViewHolder;

/**
 * Mode 0 comes from the constructor taking an AdViewHolder, which is not stored, and opens app
 * settings. Mode 1 handles the connect button.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onClick(View v) {
        HomeFragment homeFragment = this.fragment;
        Context context = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    Dialog dialog = homeFragment.notificationDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Opens this app's own details screen in system settings, addressed by the
                    // activity's package name.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    homeFragment.startActivity(intent);
                }
                catch (Throwable it) {
                    String message = it.getLocalizedMessage();
                    if (message != null) {
                        Log.d("TryCatch", message);
                    }
                }
                return;
            default:
                // While an ad is shown, the tap does nothing.
                if (!homeFragment.adShown) {
                    // When AppHelpers.isNetworkAvailable accepts the context the connect flow runs; otherwise the
                    // connection views are reset.
                    if (android.support.v4.media.session.AppHelpers.isNetworkAvailable(context)) {
                        homeFragment.handleConnectButton();
                        return;
                    } else {
                        homeFragment.resetConnectionViews();
                        return;
                    }
                }
                return;
        }
    }

    public PermissionClickListener(AdViewHolder bannerViewHolder, HomeFragment homeFragment, FragmentActivity activity) {
        this.mode = 0;
        this.fragment = homeFragment;
        this.activity = activity;
    }

    public PermissionClickListener(HomeFragment fragment, FragmentActivity activity) {
        this.mode = 1;
        this.fragment = fragment;
        this.activity = activity;
    }
}
