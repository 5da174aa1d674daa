package app.language

import android.view.View
import com.example.safevpn.ui.language.LanguageFragment

/**
 * The language screen's banner has loaded: it shows instead of the native ad slot.
 */
class LanguageFragmentAction(private val fragment: LanguageFragment) {
    operator fun invoke() {
        // Only one ad area stays visible: the native slot hides and the banner shows.
        fragment.binding.nativeAdContainer.container.visibility = View.GONE
        fragment.binding.bannerContainer.visibility = View.VISIBLE
    }
}
