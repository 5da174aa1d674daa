package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.vpn2.findNavController

/**
 * The system back button on a screen: [kind] 3 (the server list) goes back to the screen before.
 */
class BackPressCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController()?.navigateUp()
    }
}
