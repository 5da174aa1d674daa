/*
 * Writes the input as one bare value through g_2: kind 0 as a String, any other kind as a Boolean;
 * an input of the wrong type fails the cast.
 */
package encoding;

import f5.g_2;

import java.io.IOException;

public final class ValueEncoder implements f5.f_2 {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object input, Object output) throws IOException {
        switch (kind) {
            case 0:
                ((g_2) output).f((String) input);
                return;
            default:
                ((g_2) output).g((Boolean) input);
                return;
        }
    }
}
