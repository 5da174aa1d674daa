package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.safevpn.R

/**
 * Binding of activity_main: the screens' host, and below it the banner container ([adsView]) with
 * its slot ([adRoot]) and the frame the banner goes in ([adFrame]). The fields are plain JVM
 * fields because the Java listeners read them.
 */
class ActivityMainBinding(
    val root: View,
    @JvmField val adsView: FrameLayout,
    @JvmField val adRoot: ConstraintLayout,
    @JvmField val adFrame: FrameLayout
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // With no parent, the root's own layout_ attributes are not turned into layout params
            // at inflate time. The host's setContentView gives it params.
            val root = inflater.inflate(R.layout.activity_main, null, false)
            // Each id must exist in the layout. A missing one gives null and fails here.
            return ActivityMainBinding(
                root,
                root.findViewById(R.id.adsView),
                root.findViewById(R.id.adRoot),
                root.findViewById(R.id.adFrame)
            )
        }
    }
}
