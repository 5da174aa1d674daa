// Stand-in for WorkManager's ConstraintsState.ConstraintsMet (newer than the served work-runtime 2.7.1; obfuscated name), only as used by app/events/EventForwarder.java; no logic runs here.
package state;

public final class UnmatchedState extends MatchState {
    public static final UnmatchedState INSTANCE = new UnmatchedState();

    private UnmatchedState() {
    }
}
