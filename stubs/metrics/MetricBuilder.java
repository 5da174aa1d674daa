// Stand-in for Firebase Performance's trace metric builder (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package metrics;

public class MetricBuilder {
    public Object build() {
        return null;
    }
}
