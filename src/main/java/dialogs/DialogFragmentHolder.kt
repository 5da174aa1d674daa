package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The app's bottom-sheet dialog (add time, rate us, feedback, exit).
 */
open class DialogFragmentHolder(context: Context) : BottomSheetDialog(context)
