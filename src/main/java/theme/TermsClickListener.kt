package theme

import android.support.v4.media.session.AppHelpers
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Click on the splash's terms line: kind 1 opens the privacy policy.
 */
class TermsClickListener(private val activity: FragmentActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Any kind other than 1 does nothing.
     */
    override fun onClick(view: View) {
        if (kind == 1) AppHelpers.openPrivacyPolicy(activity)
    }
}
