/*
 * Holds fragment_home's views, found by id once when the layout is inflated. remainingTimeView is
 * the only nullable field, so the layout may leave that id out. Every other id must be present, or
 * the non-null constructor parameters throw on construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.safevpn.R

/**
 * Binding of fragment_home.
 */
class FragmentHomeBinding(
    val root: View,
    val statusText: TextView,
    val connectButton: TextView,
    val serverCard: View,
    val countryText: TextView,
    val cityText: TextView,
    val remainingTimeView: TextView?,
    val timerText: TextView,
    val downloadText: TextView,
    val uploadText: TextView,
    val defaultContent: View,
    val defaultControls: View,
    val expandedContent: View,
    val expandedHeader: View,
    val expandedOverlay: View,
    val expandedFooter: View,
    val addTimeButton: View,
    val newTrialCard: View,
    val settingsButton: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomeBinding {
            // The parent supplies layout params only. The view is not attached, as onCreateView
            // expects.
            val root = inflater.inflate(R.layout.fragment_home, parent, false)
            // The arguments are positional and must match the constructor's order. Many share the
            // type View or TextView, so swapping two would still compile and bind the wrong views.
            return FragmentHomeBinding(
                root, root.findViewById(R.id.statusText), root.findViewById(R.id.connectButton),
                root.findViewById(R.id.serverCard), root.findViewById(R.id.countryText), root.findViewById(R.id.cityText),
                root.findViewById(R.id.remainingTimeView), root.findViewById(R.id.timerText),
                root.findViewById(R.id.downloadText), root.findViewById(R.id.uploadText),
                root.findViewById(R.id.defaultContent), root.findViewById(R.id.defaultControls),
                root.findViewById(R.id.expandedContent), root.findViewById(R.id.expandedHeader),
                root.findViewById(R.id.expandedOverlay), root.findViewById(R.id.expandedFooter),
                root.findViewById(R.id.addTimeButton), root.findViewById(R.id.newTrialCard),
                root.findViewById(R.id.settingsButton)
            )
        }
    }
}
