// Stand-in for four library classes R8 merged under one obfuscated name: Play Billing's QueryProductDetailsParams (payload), androidx.core's SoftwareKeyboardControllerCompat.Impl20, Retrofit's ResponseCallback and Lottie's NetworkCache, only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package app.dalnobex;

import java.io.File;
import java.io.InputStream;

import network.ApiCall;
import network.ResultCallback;
import retrofit2.Response;

public class CapacityConfig implements ResultCallback {
    public Object payload;

    public CapacityConfig(Object target, int kind) {
    }

    @Override
    public void onResponse(ApiCall call, Response<?> response) {
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
    }

    public File writeTempCacheFile(String url, InputStream stream, CacheFormat format) {
        return null;
    }

    public File cacheDirectory() {
        return null;
    }

    public static String filenameForUrl(String url, CacheFormat format, boolean isTemp) {
        return null;
    }
}
