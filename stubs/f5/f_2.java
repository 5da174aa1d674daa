// Stand-in for firebase-encoders' ValueEncoder (obfuscated name; a = encode), only as used by the encoding/* copies; no logic runs here.
package f5;

import java.io.IOException;

public interface f_2 {
    void a(Object value, Object context) throws IOException;
}
