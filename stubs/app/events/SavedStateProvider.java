// Stand-in for WorkManager's BaseConstraintController as a constraint listener sees it (newer than the served work-runtime 2.7.1; obfuscated, misleading name: matches = isConstrained, value = reason), only as called by app/events/EventForwarder.java; no logic runs here.
package app.events;

public class SavedStateProvider {
    public boolean matches(Object value) {
        return false;
    }

    public int value() {
        return 0;
    }
}
