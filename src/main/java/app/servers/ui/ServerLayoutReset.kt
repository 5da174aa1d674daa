package app.servers.ui

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import com.example.safevpn.ui.all.fragment.AllServersFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the server list to a fresh layout manager, no adapter and the
 * bottom-up layout animation. Does nothing unless hosted by MainActivity.
 */
suspend fun AllServersFragment.resetServerLayout(scope: CoroutineScope) {
    // Returns early when detached or hosted by any other activity.
    val context = activity?.let { if (it is MainActivity) it else null } ?: return

    (binding?.recyclerView as RecyclerView?)?.layoutManager = LinearLayoutManager(context)
    (binding?.recyclerView as RecyclerView?)?.adapter = null

    // Each assignment is skipped when binding or its recyclerView is null, so a partial reset is
    // possible.
    val layoutAnimationController: LayoutAnimationController =
        AnimationUtils.loadLayoutAnimation(context, R.anim.grid_layout_animation_from_bottom)
    (binding?.recyclerView as RecyclerView?)?.layoutAnimation = layoutAnimationController
}
