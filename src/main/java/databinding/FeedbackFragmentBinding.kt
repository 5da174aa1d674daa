package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.safevpn.R

/**
 * Binding of feedback_fragment (the feedback sheet: reasons to tick, a text, submit and cancel);
 * the rate-us sheet's binding is [bindings.RateUsFragmentBinding].
 */
class FeedbackFragmentBinding(
    val root: View,
    val icon: ImageView,
    val reasonConnect: CheckBox,
    val reasonSpeed: CheckBox,
    val reasonAds: CheckBox,
    val feedbackText: EditText,
    val submitButton: TextView,
    val cancelButton: TextView
) {
    /** The reasons to tick, in the order they are shown. */
    val reasons: List<CheckBox> get() = listOf(reasonConnect, reasonSpeed, reasonAds)

    companion object {
        // Every id must be present under root, or the null fails here.
        fun bind(root: View): FeedbackFragmentBinding = FeedbackFragmentBinding(
            root,
            root.findViewById(R.id.icon),
            root.findViewById(R.id.reasonConnect),
            root.findViewById(R.id.reasonSpeed),
            root.findViewById(R.id.reasonAds),
            root.findViewById(R.id.feedbackText),
            root.findViewById(R.id.submitButton),
            root.findViewById(R.id.cancelButton)
        )
    }
}
