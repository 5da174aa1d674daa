// Stand-in for Lottie's LottieCompositionFactory in the form a merged copy calls it (fromJsonStream = fromJsonInputStreamSync, fromZipStream = a newer fromZipStreamSync; obfuscated name), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package animation;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class CompositionFactory {
    private CompositionFactory() {
    }

    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return new CompositionResult();
    }

    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new CompositionResult();
    }
}
