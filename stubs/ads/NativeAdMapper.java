// Stand-in for the native ad mapper of Google's Facebook mediation adapter (its MediationNativeAdCallback as adCallback; obfuscated name), only as read by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package ads;

public class NativeAdMapper {
    public AdCallback adCallback;

    public interface AdCallback {
        void onVideoComplete();
    }
}
