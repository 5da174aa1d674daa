// Stand-in for the OpenVPN engine's connection level (de.blinkt.openvpn.core.ConnectionStatus), for
// running under Robolectric without a tunnel. The app's files only use values() (MultiParcelCreator
// kind 18); the stand-in service reports these levels with its states. Nothing here is the app's own.
package de.blinkt.openvpn.core;

/**
 * Fewer levels than ics-openvpn's enum, so values() ordinals differ.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING,
    LEVEL_NOTCONNECTED,
    LEVEL_NONETWORK,
    LEVEL_AUTH_FAILED,
    UNKNOWN_LEVEL
}
