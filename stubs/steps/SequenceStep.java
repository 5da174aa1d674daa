// Stand-in for androidx.navigation's merged destination-hierarchy step lambdas (obfuscated name), only as called by ads/CallbackDispatcher.kt; kind 16 steps to the parent, others end the sequence.
package steps;

import kotlin.jvm.functions.Function1;
import navigation.NavDestination;

public class SequenceStep implements Function1<NavDestination, NavDestination> {
    private final int kind;

    public SequenceStep(int kind) {
        this.kind = kind;
    }

    @Override
    public NavDestination invoke(NavDestination destination) {
        return kind == 16 ? destination.parent : null;
    }
}
