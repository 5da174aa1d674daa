package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import adholder.AdViewHolder

/**
 * Binding of fragment_splash; SplashFragment looks the views up and builds it.
 */
class FragmentSplashBinding(
    val continueButton: TextView,
    val root: ConstraintLayout,
    val guideline: Guideline,
    val imageView: ImageView,
    val layoutFrameLayout: FrameLayout,
    val adHolder: AdViewHolder,
    val progressBar: ProgressBar,
    val exitButton: AppCompatImageView,
    val titleText: TextView,
    val tipText: TextView,
    val nextButton: LinearLayout,
    val textNextButton: TextView,
    val textCurrentButton: TextView,
    val textPreviousButton: TextView,
    val progressLabel: TextView,
    val hintText: TextView
)
