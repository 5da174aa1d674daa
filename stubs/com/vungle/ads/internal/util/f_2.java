// Stand-in for a Vungle SDK internal class (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.vungle.ads.internal.util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public class f_2 {
    public static ObjectInputStream a(InputStream source) {
        return null;
    }
}
