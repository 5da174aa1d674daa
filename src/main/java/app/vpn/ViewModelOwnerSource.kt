/*
 * Lazily supplies a ViewModelStore for even kinds 0 to 6, otherwise creation extras, or
 * CreationExtras.Empty when the owner has no default factory; each call reads the Lazy owner.
 */
package app.vpn

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerSource(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0, 2, 4, 6 -> return owner.value.viewModelStore
            1, 3, 5 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            else -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
