// Stand-in for part of Lottie's private BaseKeyframeAnimation.KeyframesWrapper interface (current keyframe, value changed, cached value enabled, start and end progress; obfuscated names), only as implemented by app/support/SupportUtils.kt.
package progress;

import com.airbnb.lottie.value.Keyframe;

public interface ProgressSource {
    Keyframe<?> getStrategy();

    boolean canAccept(float value);

    boolean isAtLimit(float value);

    float getMinValue();

    float getMaxValue();
}
