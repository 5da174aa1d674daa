/*
 * Shows a non-cancelable progress dialog over an activity while an interstitial is about to
 * appear, and offers a way to close it from any thread. The single dialog reference and its
 * isShowing flag are shared across all callers. While the flag is true, a further show request is
 * ignored.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import ads2.AdsConfig
import com.example.safevpn.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loading dialog shown before an interstitial ad is displayed.
 */
object LoadingDialog {

    /**
     * Reassigned on each show request that passes the guard, so it holds the most recently created
     * dialog.
     */
    var dialog: Dialog? = null

    /**
     * Set true only after show() succeeds; nothing in this object sets it back to false.
     */
    var isShowing = false

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Launches [dismissLoadingDialog] on the main dispatcher.
     */
    fun hideLoadingDialog() {
        // Launching on Main lets callers on any thread hide the dialog, and any exception during
        // dismissal is swallowed.
        CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch {
            dismissLoadingDialog()
        }
    }

    fun showLoadingDialog(activity: Activity) {
        val message = activity.getString(R.string.inter_loading)

        try {
            // A finishing activity or a dialog already marked as showing skips creation entirely.
            if (!activity.isFinishing && !isShowing) {
                dialog = Dialog(activity)
                // The view is inflated without a parent and handed to the dialog through
                // setContentView.
                val view = LayoutInflater.from(activity).inflate(R.layout.interstitial_loading_dialog, null)
                dialog?.setContentView(view)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val textView = view.findViewById<TextView>(R.id.dialog_message)
                textView.text = message
                // Back presses and outside taps cannot close the dialog, so it has to be dismissed
                // from code.
                dialog?.setCancelable(false)
                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                progressBar.indeterminateTintList = ColorStateList.valueOf(AdsConfig.accentColor)
                // show() can throw when the activity window is gone; isShowing then stays false,
                // so a later call can try again.
                try {
                    dialog?.show()
                    isShowing = true
                } catch (throwable: Throwable) {
                    throwable.localizedMessage?.let { Log.d("TryCatch", it) }
                }
            }
        } catch (throwable: Throwable) {
            throwable.localizedMessage?.let { Log.d("TryCatch", it) }
        }
    }
}
