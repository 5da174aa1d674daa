// Stand-in for WorkManager's Logger as its copies read it (obfuscated name; d = get(), a = the minimum log level), only as called by foreground/ForegroundCompat.java; no logic runs here.
package androidx.work;

public class s_2 {
    public int a = 4;

    public static s_2 d() {
        return new s_2();
    }
}
