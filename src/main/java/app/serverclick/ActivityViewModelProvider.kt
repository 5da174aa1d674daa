/*
 * Hands back a part of the fragment's host activity each time it is invoked: type 0 gives its
 * ViewModelStore, 1 its default CreationExtras, and any other value its default factory.
 */
package app.serverclick

import com.example.safevpn.ui.multiViewServers.fragment.MultiViewServerFragment

class ActivityViewModelProvider(
    val fragment: MultiViewServerFragment,
    val type: Int
) : () -> Any {

    /**
     * Each call goes through requireActivity(), so it throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (type) {

            // ViewModelStore
            0 -> fragment.requireActivity().viewModelStore

            // CreationExtras
            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            // ViewModelProvider.Factory
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
