// Stand-in for a compiler string-concat helper (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; it returns prefix + builder.
package text;

public class ErrorMessages {
    public static String concat(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
