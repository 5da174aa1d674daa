package base

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The app's base screen: [showMessage] shows a short message; [handleBack] gives the system back button to the screen while its view
 * is alive.
 */
open class BaseFragment : Fragment() {

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun handleBack(onBack: () -> Unit) {
        // Tied to the view's lifecycle: the callback is removed when the view is destroyed, and
        // each new view needs another call.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }
}
