package base

import android.app.Dialog
import android.os.Bundle
import app.data.SharedPrefs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.DialogFragmentHolder

/**
 * The app's bottom-sheet screens (rate us, feedback, exit): their dialog is the app's
 * [DialogFragmentHolder].
 */
open class BaseDialogFragment : BottomSheetDialogFragment() {
    /** The prefs, kept from creation on, so that an ad's late result still reaches them. */
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so reading it before then throws.
        sharedPrefs = SharedPrefs(requireActivity())
    }

    /**
     * Every subclass gets this dialog unless it overrides onCreateDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogFragmentHolder(requireContext())
}
