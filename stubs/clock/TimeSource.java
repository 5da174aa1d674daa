// Stand-in for a second unidentified library clock interface (obfuscated name; R8 merged its method with timing.Clock's), only as implemented by app/support/SupportUtils.kt.
package clock;

public interface TimeSource {
    long elapsedRealtime();
}
