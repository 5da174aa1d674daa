package android.support.v4.media.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdManager;
import app.revenue.PaidEventListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's static helpers: network check, privacy policy link, paid-event logging of ads.
 */
public final class AppHelpers {
    public static final String PRIVACY_POLICY_URL = "https://policy.example/terms-conditions";

    /**
     * No instances; every member is static.
     */
    private AppHelpers() {
    }

    /** Whether the injectable fragments' get-context fix is turned off: it is on here. */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        // Always false, so callers never take the disabled path.
        return false;
    }

    /** Whether a Wi-Fi, cellular or Ethernet network is up. */
    public static boolean isNetworkAvailable(Context context) {
        return InterstitialAdManager.INSTANCE.isNetworkAvailable(context);
    }

    /** Opens the privacy policy in the browser. */
    public static void openPrivacyPolicy(FragmentActivity activity) {
        // With no app to handle the link, the failure is only logged and the user sees nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
        } catch (ActivityNotFoundException e) {
            Log.d("TryCatch", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /** Logs the revenue of a banner once it is paid for. */
    public static void logBannerRevenue(AdView ad, Activity activity) {
        // The number tells PaidEventListener the format: 3 for a banner, 1 for an interstitial, 2
        // for a native ad.
        ad.setOnPaidEventListener(new PaidEventListener(activity, 3));
    }

    /** Logs the revenue of an interstitial once it is paid for. */
    public static void logInterstitialRevenue(InterstitialAd ad, Activity activity) {
        ad.setOnPaidEventListener(new PaidEventListener(activity, 1));
    }

    /** Logs the revenue of a native ad once it is paid for. */
    public static void logNativeAdRevenue(NativeAd ad, Activity activity) {
        ad.setOnPaidEventListener(new PaidEventListener(activity, 2));
    }

    /**
     * okio's checkOffsetAndCount, as the okio copy in
     * app/billing/BillingHelper.kt calls it: throws when offset and count leave the array.
     */
    public static void checkOffsetAndCount(int size, int offset, int byteCount) {
        // The OR is negative when either value is negative. Because offset > size is checked
        // first, size - offset cannot be negative, and it avoids the int overflow offset +
        // byteCount could reach. Example: size 10, offset 8, byteCount 3 gives 2 < 3 and throws;
        // byteCount 2 passes.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
