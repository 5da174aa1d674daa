package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.vpn2.findNavController
import com.example.safevpn.R

/**
 * The system back button on a screen: [kind] 1 (the connection screen) returns home, 3 (the
 * server list) and 5 (settings) go back to the screen before.
 */
class BackPressCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Without a nav controller the press is still consumed, since the callback is enabled, and
        // nothing happens.
        val navController = fragment.findNavController() ?: return
        // false keeps homeFragment itself on the stack; every kind other than 1 navigates up.
        if (kind == 1) navController.popBackStack(R.id.homeFragment, false) else navController.navigateUp()
    }
}
