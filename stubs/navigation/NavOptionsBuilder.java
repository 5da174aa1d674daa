// Stand-in for a newer androidx.navigation NavOptionsBuilder's internals (not in the served 2.3.5), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package navigation;

public class NavOptionsBuilder {
    public final Builder builder = new Builder();
    public int popUpToId = -1;
    public boolean popUpToInclusive;

    public static class Builder {
        public int enterAnim = -1;
        public int exitAnim = -1;
        public int popEnterAnim = -1;
        public int popExitAnim = -1;
    }
}
