/*
 * Returns the activity's default view model factory for modes 0 and 3, its view model store for 1
 * and 4, and its default creation extras for any other mode.
 */
package app.main

import com.example.safevpn.common.activities.MainActivity

class ActivityViewModelSupplier(
    private val activity: MainActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
