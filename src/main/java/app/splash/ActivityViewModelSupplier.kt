package app.splash

import com.example.safevpn.ui.splash.fragment.SplashFragment

/**
 * Supplies activity-scoped view model parts for [fragment].
 *
 * `kind` selects which accessor to use (0=viewModelStore, 1=creationExtras, 2=factory);
 * any other value returns the fragment itself.
 */
class ActivityViewModelSupplier(
    private val fragment: SplashFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Each call reads from the activity again, so it throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
