// Stand-in for OkHttp's http2 Settings (obfuscated name), only as used by app/vpn/DispatchLambda.kt; no logic runs here.
package t9;

public final class A_2 {
    /** merge: takes the values set in other. */
    public void b(A_2 other) {
    }

    /** initialWindowSize; here always OkHttp's default, 65535. */
    public int a() {
        return 65535;
    }
}
