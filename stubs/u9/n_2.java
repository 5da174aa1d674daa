// Stand-in for OkHttp's Platform.get().log(message, level, t) in an R8 static holder (obfuscated name), only as called by app/vpn/DispatchLambda.kt (selector 6); no logic runs here.
package u9;

public final class n_2 {
    private n_2() {
    }

    /**
     * Drops every message, whereas OkHttp's Platform log writes it out.
     */
    public static void i(int level, String message, Throwable t) {
    }
}
