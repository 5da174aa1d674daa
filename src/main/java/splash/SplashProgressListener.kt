/*
 * Updates views on each animation frame, chosen by kind. Kind 0 invalidates the parent of the view
 * held in the ValueHolder's ViewHost, so it redraws. Any other kind turns the animated float into
 * the splash fragment's progress-bar value and a percentage label.
 */
package splash

import android.animation.ValueAnimator
import android.view.View
import com.example.safevpn.ui.splash.fragment.SplashFragment
import kotlin.math.roundToInt
import holders.ValueHolder
import kotlin.ranges.coerceAtMost
import widgets.ViewHost

/**
 * Kind 0 redraws the parent of a held view; any other kind drives the splash
 * progress bar and its percentage label.
 */
class SplashProgressListener(
    val kind: Int,
    val owner: Any?,
    val label: Any?
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> (((owner as ValueHolder).value as ViewHost).view.parent as View).invalidate()
            else -> {
                val animatedValue = valueAnimator.animatedValue as Float
                val fragment = owner as SplashFragment
                val binding = fragment.binding!!
                // Example: with maxProgress 200 and an animated value of 150.4, progress becomes
                // 150 and percent rounds 75.2 to 75. Both are capped, at maxProgress and at 100,
                // if the value overshoots.
                val progress = animatedValue.roundToInt().coerceAtMost(fragment.maxProgress)

                binding.progressBar.progress = progress
                val percent = (animatedValue / fragment.maxProgress * 100.0f).roundToInt().coerceAtMost(100)

                // The label text is the given string, a space, and then the percent with a
                // trailing percent sign.
                binding.progressLabel.text = (label as String) + " " + percent + "%"
            }
        }
    }
}
