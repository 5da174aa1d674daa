// Stand-in for androidx.activity.Cancellable (package-private in the served activity 1.3.1), only as held by app/servers/ui/BackPressCallback.kt; no logic runs here.
package cancellation;

public interface Cancellable {
    void cancel();
}
