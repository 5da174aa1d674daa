// Stand-in for kotlinx.coroutines' SendChannel.trySend as a Java copy calls it (trySend's value-class result is not callable from Java; obfuscated name), only as called by app/events/EventForwarder.java; no logic runs here.
package channel;

public interface ResultChannel {
    void send(Object element);
}
