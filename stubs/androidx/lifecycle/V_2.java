// Stand-in for androidx.lifecycle's SavedStateHandlesVM (internal in lifecycle-viewmodel-savedstate 2.5.1; obfuscated name), only as called by app/services/ServiceFactory.kt (kinds 27, 28) and, through S_2, app/dispatch3/ActionListener.kt (code 12); no logic runs here.
package androidx.lifecycle;

public class V_2 extends ViewModel {
    public V_2() {
    }
}
