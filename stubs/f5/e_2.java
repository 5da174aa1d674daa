// Stand-in for firebase-encoders' ObjectEncoderContext (obfuscated names; a to e = add for double, int, long, Object and boolean), only as used by the encoding/* copies; no logic runs here.
package f5;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 field, double value) throws IOException;

    e_2 b(c_2 field, int value) throws IOException;

    e_2 c(c_2 field, long value) throws IOException;

    e_2 d(c_2 field, Object value) throws IOException;

    e_2 e(c_2 field, boolean value) throws IOException;
}
