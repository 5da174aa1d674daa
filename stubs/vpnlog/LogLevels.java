// Stand-in for ics-openvpn's VpnStatus.LogLevel.getEnumByValue (levels as the OpenVPN stand-in's LogItem int levels; obfuscated name), only as called by app/dispatch/MultiParcelCreator.kt (kind 19); no logic runs here.
package vpnlog;

public final class LogLevels {
    private LogLevels() {
    }

    /**
     * Passes any value through; ics-openvpn gives null for unknown values.
     */
    public static int levelOf(int value) {
        return value;
    }
}
