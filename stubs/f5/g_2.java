// Stand-in for firebase-encoders' ValueEncoderContext (obfuscated names; f and g = add for String and boolean), only as used by the encoding/* copies; no logic runs here.
package f5;

import java.io.IOException;

public interface g_2 {
    g_2 f(String value) throws IOException;

    g_2 g(boolean value) throws IOException;
}
