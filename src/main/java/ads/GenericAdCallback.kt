package ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Told when the generic native ad has loaded (null when the load failed).
 */
fun interface GenericAdCallback {
    /**
     * Called after success and after failure alike, with the activity passed to the load as
     * context.
     */
    fun onGenericAdLoaded(nativeAd: NativeAd?, context: Context?)
}
