// Stand-in for WorkManager's ConstraintsState.ConstraintsNotMet(reason) (newer than the served work-runtime 2.7.1; obfuscated name), only as built by app/events/EventForwarder.java; no logic runs here.
package state;

public final class MatchedState extends MatchState {
    public final int reason;

    public MatchedState(int reason) {
        this.reason = reason;
    }
}
