package feedbackactions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.example.safevpn.R
import com.example.safevpn.ui.feedback.FeedbackFragment

/**
 * The feedback sheet's buttons: [kind] 0 (submit) sends the ticked reasons and the text as an
 * email and closes the sheet; any other kind (cancel) only closes it.
 */
class FeedbackClickListener(private val fragment: FeedbackFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            // Once the view is gone the tap does nothing, and the sheet is not dismissed.
            val binding = fragment.binding ?: return
            // Ticked reasons come first in list order, then the trimmed text; empty entries are
            // dropped below. Example: "Slow" ticked and "  hi " typed gives the body "Slow\nhi".
            val lines = binding.reasons.filter { it.isChecked }.map { it.text.toString() } + binding.feedbackText.text.toString().trim()
            val body = lines.filter { it.isNotEmpty() }.joinToString("\n")
            // Nothing ticked and nothing written: the sheet stays open.
            if (body.isEmpty()) {
                Toast.makeText(fragment.requireContext(), R.string.feedback_empty, Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_EMAIL"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
                .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.feedback_subject))
                .putExtra(Intent.EXTRA_TEXT, body)
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d("TryCatch", e.localizedMessage ?: "no email app")
            }
        }
        // Reached for cancel and after the email is sent or fails to start.
        fragment.dismiss()
    }

    companion object {
        /** Where feedback goes: a placeholder, like the privacy policy link. */
        const val FEEDBACK_EMAIL = "feedback@policy.example"
    }
}
