// Stand-in for a newer navigation-fragment FragmentNavigator's internals (obfuscated name), only
// as read by app/splash/SplashCallback.kt's library kind; no logic runs here.
package u0;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class f_2 {
    /** The pending operations: pairs of fragment tag and pop flag. */
    public List<Object> g;
    /** Makes the view-lifecycle observer for a back-stack entry. */
    public Function1<Object, Object> i;
}
