// Stand-in for Gson's ReflectionHelper (constructorToString; recordHelper = its private RECORD_HELPER; obfuscated name), only as called by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package reflect;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object recordHelper;

    /**
     * Gives Constructor.toString, not Gson's own shorter form.
     */
    public static String constructorToString(Constructor<?> constructor) {
        return constructor.toString();
    }
}
