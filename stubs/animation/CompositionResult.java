// Stand-in for Lottie's LottieResult<LottieComposition> (obfuscated name; value = getValue()), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package animation;

public class CompositionResult {
    public Object value;
}
