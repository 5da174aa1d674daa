/*
 * Lazily supplies the hosting activity's ViewModelStore (kind 0), creation extras (1) or provider
 * factory (2), or otherwise the fragment itself; requireActivity throws when detached.
 */
package app.vpn

import com.example.safevpn.ui.connection.ConnectionFragment

class ActivityViewModelSource(val fragment: ConnectionFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
