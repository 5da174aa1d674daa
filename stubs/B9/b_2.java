// Stand-in for okio's private decodeHexDigit (obfuscated name), only as called by the okio copy in app/billing/BillingHelper.kt (decodeHex).
package B9;

public final class b_2 {
    private b_2() {
    }

    /** The value of one hex digit, either case. */
    public static int a(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
