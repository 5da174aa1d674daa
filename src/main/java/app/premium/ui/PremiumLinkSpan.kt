/*
 * Defines a clickable span for the premium screen that opens the website through
 * PremiumNewFragment.openWebsite and draws its text blue and underlined.
 */
package app.premium.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.premium.PremiumNewFragment

class PremiumLinkSpan(
    private val fragment: PremiumNewFragment,
    private val activity: MainActivity,
    private val kind: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> PremiumNewFragment.openWebsite(fragment, activity)
            else -> PremiumNewFragment.openWebsite(fragment, activity)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // The superclass applies the default link styling first, and the blue colour and
                // underline set next override it.
                super.updateDrawState(ds)
                ds.setColor(Color.BLUE)
                ds.setUnderlineText(true)
            }
            else -> {
                super.updateDrawState(ds)
                ds.setColor(Color.BLUE)
                ds.setUnderlineText(true)
            }
        }
    }
}
