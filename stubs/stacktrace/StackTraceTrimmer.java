// Stand-in for Crashlytics' StackTraceTrimmingStrategy (getTrimmedStackTrace; obfuscated name), only as implemented by app/support/SupportUtils.kt.
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] elements);
}
