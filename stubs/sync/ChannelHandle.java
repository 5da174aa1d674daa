// Stand-in for an unidentified library type (obfuscated name, unused by its caller), only as called by ads/CallbackDispatcher.kt; no logic runs here.
package sync;

public class ChannelHandle {
}
