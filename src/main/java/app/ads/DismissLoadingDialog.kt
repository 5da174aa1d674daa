package app.ads

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Closes the loading dialog, if it is showing, on the main thread.
 */
suspend fun dismissLoadingDialog() {
    // The dialog is touched only on the main thread, so callers may be on any dispatcher.
    withContext(Dispatchers.Main) {
        try {
            if (LoadingDialog.isShowing) LoadingDialog.dialog?.dismiss()
        } catch (throwable: Throwable) {
            throwable.localizedMessage?.let { Log.d("TryCatch", it) }
        }
        // Cleared even when dismiss threw, so the flag does not stay true.
        LoadingDialog.isShowing = false
    }
}
