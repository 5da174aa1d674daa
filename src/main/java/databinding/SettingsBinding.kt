/*
 * Keeps direct references to every view of the settings screen, looked up once from an inflated
 * root so callers never search the tree again. The companion's bind is how an instance is made: it
 * looks up each id under root and passes the results in constructor order. Every field is
 * non-null, so the layout must contain all twenty ids; Kotlin's parameter checks make bind throw
 * if any lookup returns null.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.safevpn.R

/**
 * Binding of settings (the settings screen: its rows, their icons, the pro banner and the version).
 */
class SettingsBinding(
    val root: View,
    val backButton: ImageView,
    val accentText: TextView,
    val proBanner: View,
    val themesButton: View,
    val themeIcon: ImageView,
    val languageButton: View,
    val languageIcon: ImageView,
    val splitTunnelingButton: View,
    val splitTunnelingIcon: ImageView,
    val rateUsButton: View,
    val rateUsIcon: ImageView,
    val feedbackButton: View,
    val feedbackIcon: ImageView,
    val shareButton: View,
    val shareIcon: ImageView,
    val privacyButton: View,
    val privacyIcon: ImageView,
    val exitButton: View,
    val exitIcon: ImageView,
    val versionText: TextView
) {
    /**
     * The companion holds the factory, so a binding is built from an already inflated root, not
     * from an inflater.
     */
    companion object {
        /**
         * Each id must name a view of the declared class (ImageView, TextView or View). A view of
         * another class under that id makes the inferred cast throw when bind runs.
         */
        fun bind(root: View): SettingsBinding = SettingsBinding(
            root,
            root.findViewById(R.id.backButton),
            root.findViewById(R.id.accentText),
            root.findViewById(R.id.proBanner),
            root.findViewById(R.id.themesButton),
            root.findViewById(R.id.themeIcon),
            root.findViewById(R.id.languageButton),
            root.findViewById(R.id.languageIcon),
            root.findViewById(R.id.splitTunnelingButton),
            root.findViewById(R.id.splitTunnelingIcon),
            root.findViewById(R.id.rateUsButton),
            root.findViewById(R.id.rateUsIcon),
            root.findViewById(R.id.feedbackButton),
            root.findViewById(R.id.feedbackIcon),
            root.findViewById(R.id.shareButton),
            root.findViewById(R.id.shareIcon),
            root.findViewById(R.id.privacyButton),
            root.findViewById(R.id.privacyIcon),
            root.findViewById(R.id.exitButton),
            root.findViewById(R.id.exitIcon),
            root.findViewById(R.id.versionText)
        )
    }
}
