/*
 * Supplies the hosting activity's ViewModel parts for a fragment: kind 0 gives the store, kind 1
 * the creation extras, and any other value the factory. Each call goes through requireActivity, so
 * it throws if the fragment is detached.
 */
package app.servers.ui

import com.example.safevpn.ui.all.fragment.AllServersFragment

class ActivityViewModelSource(val fragment: AllServersFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
