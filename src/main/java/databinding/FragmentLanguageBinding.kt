/*
 * Holds fragment_language's views, found by id once after inflating without attaching to the
 * parent. The native ad slot is wrapped by AdViewHolder.bind. The banner container, list,
 * selected-language header, Done button and privacy text are the views LanguageFragment uses. A
 * missing id makes construction throw, because every field is non-null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adviews.AdViewHolder
import com.example.safevpn.R

/**
 * Binding of fragment_language.
 */
class FragmentLanguageBinding(
    val root: View,
    val bannerContainer: FrameLayout,
    val nativeAdContainer: AdViewHolder,
    val rvLanguages: RecyclerView,
    val tvSelectedLanguage: TextView,
    val ivSelectedFlag: ImageView,
    val selectedLanguageLayout: ConstraintLayout,
    val rbSelected: RadioButton,
    val btnDone: TextView,
    val tvPrivacy: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLanguageBinding {
            val root = inflater.inflate(R.layout.fragment_language, parent, false)
            // The arguments are positional. Several have the same type, for example the three
            // TextViews, so order mistakes still compile.
            return FragmentLanguageBinding(
                root,
                root.findViewById(R.id.bannerContainer),
                AdViewHolder.bind(root.findViewById(R.id.nativeAdContainer)),
                root.findViewById(R.id.rvLanguages),
                root.findViewById(R.id.tvSelectedLanguage),
                root.findViewById(R.id.ivSelectedFlag),
                root.findViewById(R.id.selectedLanguageLayout),
                root.findViewById(R.id.rbSelected),
                root.findViewById(R.id.btnDone),
                root.findViewById(R.id.tvPrivacy)
            )
        }
    }
}
