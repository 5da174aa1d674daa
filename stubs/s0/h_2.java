// Stand-in for a newer navigation NavBackStackEntry (obfuscated name), only as passed by
// app/splash/SplashCallback.kt's library kind; no logic runs here.
package s0;

public class h_2 {
}
