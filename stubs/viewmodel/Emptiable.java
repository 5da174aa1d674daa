// Stand-in for part of Lottie's private BaseKeyframeAnimation.KeyframesWrapper interface (isEmpty; obfuscated name), only as implemented by app/support/SupportUtils.kt.
package viewmodel;

public interface Emptiable {
    boolean isEmpty();
}
