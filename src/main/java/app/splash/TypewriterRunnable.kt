/*
 * Animates the splash title one character at a time. Each run shows the first counter characters
 * of text with colour spans, raises the shared counter and reposts itself every 170 ms until
 * counter passes length.
 */
package app.splash

import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.example.safevpn.R
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlin.jvm.internal.Ref

class TypewriterRunnable(
    private val counter: Ref.IntRef,
    private val length: Int,
    private val text: String,
    private val activity: FragmentActivity,
    private val fragment: SplashFragment,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        // This is the only exit from the repost loop.
        if (counter.element > length) return
        val partial = text.substring(0, counter.element)
        val spannable = SpannableString(partial)

        if (counter.element > 0) {
            // At counter 4 the first span colours 0 to 4. At counter 10 it colours 0 to 6, and the
            // second span colours 6 to 10.
            val end = minOf(6, counter.element)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.splash_variance_color)),
                0,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        if (counter.element > 6) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.splash_variance_color)),
                6,
                counter.element,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        val binding = fragment.binding!!
        binding.titleText.text = spannable
        // The counter lives in a shared IntRef, so each repost of this same instance continues
        // from the next character.
        counter.element++
        handler.postDelayed(this, 170L)
    }
}
