/*
 * Maps each emitted item to a MatchState and sends it into the producer's channel. A match yields
 * a MatchedState carrying predicate.value(), read at emit time. Any other item yields the shared
 * UnmatchedState instance.
 */
package app.events;

import channel.ResultChannel;
import kotlinx.coroutines.channels.ProducerScope;

import state.MatchState;
import state.MatchedState;
import state.UnmatchedState;

public final class EventForwarder {
    public final SavedStateProvider predicate;
    public final ProducerScope sink;

    public EventForwarder(SavedStateProvider predicate, ProducerScope sink) {
        this.predicate = predicate;
        this.sink = sink;
    }

    public final void emit(Object item) {
        // The sink is cast to ResultChannel only when sending, so a ProducerScope of another type
        // fails here with ClassCastException.
        MatchState result = predicate.matches(item)
                ? new MatchedState(predicate.value())
                : UnmatchedState.INSTANCE;
        ((ResultChannel) sink).send(result);
    }
}
