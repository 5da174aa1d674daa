// Stand-in for a Vungle SDK internal interface (obfuscated name), only as called by app/dispatch2/DispatchAdapter.kt; no logic runs here.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface e_2 {
    ObjectInputStream provideObjectInputStream(InputStream source) throws IOException;
}
