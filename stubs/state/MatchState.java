// Stand-in for WorkManager's ConstraintsState (newer than the served work-runtime 2.7.1; obfuscated name), only as used by app/events/EventForwarder.java; no logic runs here.
package state;

public abstract class MatchState {
}
