package ads

import com.google.android.gms.ads.nativead.NativeAd
import guards.Releasable

/**
 * The add-time sheet's ad state that DismissDialogFunction kind 1 tears down: a loader to release
 * and a native ad to destroy (none while nothing set them).
 */
object AdManager {
    @JvmField
    var loader: Releasable? = null

    @JvmField
    var nativeAd: NativeAd? = null
}
