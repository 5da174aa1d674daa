// Stand-in for an unidentified library class (obfuscated name; a broadcast target whose only job is start()), only as called by app/vpn/ConnectionEventReceiver.kt (type 3); no logic runs here.
package app.starter;

public class ConnectionStarter {
    public void start() {
    }
}
