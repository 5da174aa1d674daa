package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of fragment_split_tunneling; SplitTunnelingFragment looks the views up and builds it.
 */
class FragmentSplitTunnelingBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val rvSplitApps: RecyclerView
)
