package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.actions.ClickAction
import app.vpn2.trackClick
import base.BaseDialogFragment
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity

/**
 * The add-time sheet from home: Watch ad loads a rewarded ad whose reward adds to a free user's
 * remaining time (ClickAction kind 0), Cancel closes the sheet.
 */
class AddMoreTimeFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_more_time, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a host other than MainActivity, no button is wired and taps do nothing.
        val activity = activity as? MainActivity ?: return
        view.findViewById<View>(R.id.watchAdButton).trackClick(activity, "add_time_watch_ad_clicked") { ClickAction(this, activity, 0)() }
        // Cancel only closes the sheet; no time is added.
        view.findViewById<View>(R.id.cancelButton).trackClick(activity, "add_time_cancel_clicked") { dismiss() }
    }
}
