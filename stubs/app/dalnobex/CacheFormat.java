// Stand-in for Lottie's network FileExtension with the GZIP kind of newer Lottie (the served 4.2.2 has JSON and ZIP), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package app.dalnobex;

public enum CacheFormat {
    JSON,
    ZIP,
    GZIP
}
