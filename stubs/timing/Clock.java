// Stand-in for an unidentified library clock interface (obfuscated name) giving SystemClock.elapsedRealtime, only as implemented by app/support/SupportUtils.kt.
package timing;

public interface Clock {
    long elapsedRealtime();
}
