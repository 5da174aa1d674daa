/*
 * Runs one of three click actions for the multi-view server screen, chosen by the action code
 * given at construction. Action 0 pops the back stack only while that screen is current, and
 * action 1 launches fetchAllServers in the server view model's scope. Any other code commits the
 * fragment's selectedItem and server, which AllServersObserver assigns. It skips a server already
 * saved in SharedPrefs or the case where the premium radio button is checked. Otherwise it saves
 * the server, its flag and the "auto" mode, marks the view model as selected and auto-connecting,
 * and navigates home.
 */
package app.serverclick

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import viewmodels.SharedServersViewModel
import app.session.AppSession
import app.data.SharedPrefs
import app.vpn2.findNavController
import app.vpn2.logEvent
import com.example.safevpn.R
import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment
import kotlinx.coroutines.launch

class ServerActionHandler(
    val fragment: MultiViewServerFragment,
    val action: Int
) : () -> Unit {

    override fun invoke() {

        when (action) {

            // go back when the current destination is multiViewServerFragment
            0 -> {
                // The nav controller may be null here, and then the click does nothing.
                val navController = fragment.findNavController()
                val currentId = navController?.currentBackStackEntry?.destination?.id

                // Checking the destination keeps a late or repeated click from popping a different
                // screen after navigation has already left this one.
                if (currentId == R.id.multiViewServerFragment) {
                    navController?.popBackStack()
                }

            }

            // ERROR TRY-AGAIN BUTTON
            1 -> {
                val vm = fragment.serverViewModel
                // The fetch runs in viewModelScope, so it is not tied to the fragment's view and
                // is cancelled only when that view model is cleared.
                vm.viewModelScope.launch {
                    vm.fetchAllServers()
                }
            }

            // MAIN SERVER SELECT
            else -> {

                fragment.isAddPending = true
                // A detached fragment ends the click before anything is logged or saved.
                val activity = fragment.activity ?: return

                // LOG: server selected
                fragment.logEvent("recommend_server_select")

                // This and the next two guards return with the same message, so each missing piece
                // aborts before any preference is written.
                val item = fragment.selectedItem ?: run {
                    fragment.showMessage("Please select a server")
                    return
                }

                if (!fragment.isAddPending ) {
                    fragment.showMessage("Please select a server")
                    return
                }

                if (fragment.server == null) {
                    fragment.showMessage("Please select a server")
                    return
                }

                val prefs = SharedPrefs(activity)

                // same server: toast only
                if (item == prefs.getSelectedItem() || (fragment.binding != null && fragment.binding!!.premiumItem.radioButton.isChecked)) {
                    Toast.makeText(
                        activity,
                        "Already Selected Server",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val navController = fragment.findNavController() ?: return
                val currentId = navController.currentBackStackEntry?.destination?.id

                // continue only on destination multiViewServerFragment
                if (currentId != R.id.multiViewServerFragment) {
                    return
                }

                // The auto-select branch also persists the autoSelect flag and saves AppSession
                // before the save-and-navigate steps the two branches share.
                if ( AppSession.instance.autoSelectEnabled) {
                    prefs.setAutoSelect(true)
                    fragment.binding?.premiumItem?.radioButton?.isChecked = true
                    AppSession.instance.save()

                    prefs.saveServer(item)
                    // The flag is saved and passed to selectFlag only when a provider is set,
                    // which the guard above has already checked.
                    fragment.server?.let {
                        prefs.saveFlag(it.flag)
                        SharedServersViewModel.selectFlag(it.flag)
                    }
                    fragment.getViewModel().isSelected = true
                    fragment.getViewModel().isAutoConnect = true
                    prefs.saveMode("auto")
                    // Navigation comes last, after every preference and view-model flag is set, so
                    // the home screen reads the new selection.
                    navController.navigate(R.id.action_multiViewServer_to_homeFragment, null, null)
                    return
                } else {
                    fragment.binding?.premiumItem?.radioButton?.isChecked = true
                    prefs.saveServer(item)
                    fragment.server?.let {

                        prefs.saveFlag(it.flag)
                        SharedServersViewModel.selectFlag(it.flag)
                    }

                    fragment.getViewModel().isSelected = true
                    fragment.getViewModel().isAutoConnect = true
                    prefs.saveMode("auto")
                    navController.navigate(R.id.action_multiViewServer_to_homeFragment, null, null)
                    return
                }

            }
        }
    }
}
