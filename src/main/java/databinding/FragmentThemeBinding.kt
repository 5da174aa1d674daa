package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.example.safevpn.R

/**
 * Binding of fragment_theme (the theme screen: its back button and the list of accent colours).
 */
class FragmentThemeBinding(val root: View, val backButton: ImageView, val themeList: LinearLayout) {
    companion object {
        /**
         * Binds a theme layout that is already inflated. It inflates nothing and keeps root as
         * given.
         */
        fun bind(root: View) = FragmentThemeBinding(root, root.findViewById(R.id.backButton), root.findViewById(R.id.themeList))
    }
}
