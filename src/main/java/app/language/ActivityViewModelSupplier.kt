package app.language

import com.example.safevpn.ui.language.LanguageFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity's view model store (kind 0), creation extras (kind 1)
 * or view model provider factory (any other kind).
 */
class ActivityViewModelSupplier(val fragment: LanguageFragment, val kind: Int) :
    Lambda<Any>(0), () -> Any {
    /**
     * Each call uses requireActivity, which throws while the fragment is detached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
