package databinding

import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of fragment_states_server (one country's servers); StatesServerFragment looks the views
 * up and builds it.
 */
class FragmentStatesServerBinding(
    val root: ConstraintLayout,
    val ivBack: ImageView,
    val btSelectServer: AppCompatButton,
    val rvServer: RecyclerView,
    val search: SearchView,
    val tvCountryName: TextView
)
