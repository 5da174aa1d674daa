/*
 * Logs the clicked in-app message's URL and action id under ONE_SIGNAL_TAG and takes no other
 * action.
 */
package app.main

import android.util.Log
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

class InAppMessageClickListener : IInAppMessageClickListener {
    override fun onClick(event: IInAppMessageClickEvent) {
        Log.i(
            "ONE_SIGNAL_TAG",
            "${event.result.url} and ${event.result.actionId}",
        )

    }


}
