// Stand-in for androidx.lifecycle's SavedStateHandleSupport savedStateHandlesVM (internal in lifecycle-viewmodel-savedstate 2.5.1; obfuscated name), only as called by app/dispatch3/ActionListener.kt (code 12); no logic runs here.
package androidx.lifecycle;

public final class S_2 {
    private S_2() {
    }

    /**
     * Always null here; the library creates the view model and never returns null.
     */
    public static V_2 f(ViewModelStoreOwner owner) {
        return null;
    }
}
