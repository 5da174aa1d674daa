/*
 * Models an IPv4 or IPv6 network as a BigInteger address plus prefix length, and derives its first
 * and last addresses by clearing or setting the host bits. computeBound produces both bounds on
 * first request and caches them, and containsNetwork, compareTo, equals and split all work on
 * those bounds. split halves a network into two with a prefix one bit longer, and toString picks
 * the IPv4 or IPv6 text from the ipv4 flag.
 */
package app.vpn3;

import core.CidrIp;

import java.math.BigInteger;
import java.util.Locale;

public final class IpNetwork implements Comparable {
  /**
   * Holds the cached result of computeBound, which is never recomputed, so address, prefixLength
   * and ipv4 must be set before any bound is read.
   */
  public BigInteger lowerBound;
  public BigInteger address;
  public int prefixLength;
  public boolean inclusive;
  public boolean ipv4;
  public BigInteger upperBound;

  public IpNetwork() {}

  public IpNetwork(BigInteger address, int prefixLength, boolean inclusive, boolean ipv4) {
    this.address = address;

    this.prefixLength = prefixLength;

    this.inclusive = inclusive;

    this.ipv4 = ipv4;
  }

  /**
   * Converts the CidrIp address with CidrIp.ipToLong; a network built this way is always treated
   * as IPv4.
   */
  public IpNetwork(CidrIp network, boolean inclusive) {
    this.inclusive = inclusive;

    this.address = BigInteger.valueOf(CidrIp.ipToLong(network.ip));
    this.prefixLength = network.prefixLength;

    this.ipv4 = true;
  }

  public final boolean containsNetwork(IpNetwork network) {
    BigInteger lowStart = getLowerBound();
    BigInteger lowEnd = getUpperBound();

    BigInteger highStart = network.getLowerBound();
    BigInteger highEnd = network.getUpperBound();

    boolean contains =
        (lowStart.compareTo(highStart) != 1) && (lowEnd.compareTo(highEnd) != -1);

    return contains;
  }

  public final BigInteger getLowerBound() {

    if (lowerBound == null) {
      lowerBound = computeBound(false);
    }

    return lowerBound;
  }

  public final String toIpv4String() {
    long addr = address.longValue();

    // Reads the four octets of the low 32 bits, highest first.
    int part1 = (int) ((addr >> 24) % 256);
    int part2 = (int) ((addr >> 16) % 256);
    int part3 = (int) ((addr >> 8) % 256);
    int part4 = (int) (addr % 256);

    return String.format(
        Locale.US,
        "%d.%d.%d.%d",
        part1,
        part2,
        part3,
        part4);
  }

  public final int compareTo(Object anotherObject) {
    IpNetwork other = (IpNetwork) anotherObject;
    int result = getLowerBound().compareTo(other.getLowerBound());

    // with the same lower bound, the network with the longer prefix
    // (the more specific one) comes first
    if (result == 0) {
      int prefixA = prefixLength;
      int prefixB = other.prefixLength;

      if (prefixA > prefixB) {
        result = -1;
      } else if (prefixB == prefixA) {
        result = 0;
      } else {
        result = 1;
      }
    }

    return result;
  }

  /**
   * Walks 16-bit groups from the lowest while the remaining value is positive; low zero groups are
   * dropped and become a trailing "::", and zero groups above the first non-zero group print as 0,
   * e.g. 2001:db8:: gives "db8::" then "2001:db8::".
   */
  public final String toIpv6String() {
    String prev = null;
    BigInteger subject = address;

    boolean isFirst = true;

    while (subject.compareTo(BigInteger.ZERO) == 1) {

      long seg = subject.mod(BigInteger.valueOf(2 << 15)).longValue();

      if ((prev != null) || (seg != 0)) {

        if ((prev == null) && !isFirst) {
          prev = ":";
        }

        if (isFirst) {

          prev = String.format(Locale.US, "%x", seg, prev);

        } else {

          prev = String.format(Locale.US, "%x:%s", seg, prev);
        }
      }

      isFirst = false;
      subject = subject.shiftRight(16);
    }

    // if the address is zero the result is still empty,
    // therefore it is returned as the zero-compressed IPv6 field: "::"
    if (prev == null) {
      return "::";
    }

    return prev;
  }

  public final BigInteger getUpperBound() {

    if (upperBound == null) {
      upperBound = computeBound(true);
    }

    return upperBound;
  }

  /**
   * Prefix and lower bound decide equality, so host bits in the address are ignored; for
   * non-IpNetwork objects this falls back to Object identity.
   */
  public final boolean equals(Object obj) {
    boolean isOfType = obj instanceof IpNetwork;

    if (!isOfType) {
      return super.equals(obj);
    }

    IpNetwork other = (IpNetwork) obj;

    int otherPrefix = other.prefixLength;
    return (prefixLength == otherPrefix) && other.getLowerBound().equals(getLowerBound());
  }

  /**
   * Computes the lowest or the highest address of the network range
   *
   * @param upper true for the highest address, false for the lowest
   * @return the bound as a number
   */
  public final BigInteger computeBound(boolean upper) {
    int totalBits = ipv4 ? 32 : 128;
    int hostBits = totalBits - prefixLength;

    BigInteger bound = address;

    for (int i = 0; i < hostBits; i++) {

      if (upper) {
        bound = bound.setBit(i);
      } else {
        bound = bound.clearBit(i);
      }
    }

    return bound;
  }

  public final IpNetwork[] split() {
    int halfPrefix = prefixLength + 1;
    IpNetwork lower = new IpNetwork(getLowerBound(), halfPrefix, inclusive, ipv4);
    BigInteger nextNetwork = lower.getUpperBound();

    IpNetwork higher = new IpNetwork(nextNetwork.add(BigInteger.ONE), halfPrefix, inclusive, ipv4);

    IpNetwork[] all = {lower, higher};

    return all;
  }

  public final String toString() {
    if (ipv4) {
      return toIpv4String() + "/" + prefixLength;
    } else {
      return toIpv6String() + "/" + prefixLength;
    }
  }
}
