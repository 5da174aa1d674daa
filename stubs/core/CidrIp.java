// Stand-in for ics-openvpn's CIDRIP (obfuscated name: ip is mIp, prefixLength is len, ipToLong is getInt), only as used by app/vpn3/IpNetwork.java.
package core;

public class CidrIp {
    public String ip;
    public int prefixLength;

    /** The dotted IPv4 address as a number, so "192.168.1.1" gives 0xC0A80101. */
    public static long ipToLong(String ipAddress) {
        String[] parts = ipAddress.split("\\.");
        long value = 0;
        value += Long.parseLong(parts[0]) << 24;
        value += Long.parseLong(parts[1]) << 16;
        value += Long.parseLong(parts[2]) << 8;
        value += Long.parseLong(parts[3]);
        return value;
    }
}
