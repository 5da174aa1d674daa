// Stand-in for an unidentified kotlin stdlib helper (obfuscated name; taken here as array to list), only as called by app/dispatch3/ActionListener.kt (code 21); no logic runs here.
package kotlin.jvm.internal;

import java.util.Arrays;

public final class x_2 {
    private x_2() {
    }

    public static Object f(Object[] elements) {
        return Arrays.asList(elements);
    }
}
