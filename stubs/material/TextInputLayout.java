// Stand-in for Material's TextInputLayout with its package-private collapsingTextHelper (v0; k = setExpansionFraction), only as called by app/ui/sheet/AnimationUpdater.java (default kind); no logic runs here.
package material;

public class TextInputLayout {
    public final TextHelper v0 = new TextHelper();

    public static class TextHelper {
        /**
         * Ignores the fraction; the library applies it to the collapsing hint.
         */
        public void k(float fraction) {
        }
    }
}
