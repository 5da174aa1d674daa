package base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The app's base screen: [handleBack] gives the system back button to the screen while its view
 * is alive.
 */
open class BaseFragment : Fragment() {

    fun handleBack(onBack: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }
}
