/*
 * Object encoder chosen by kind. Kind 1 writes a Map.Entry through the f5.e_2 context as two
 * fields, mapKey and then mapValue, each via d. Kind 0 and every other kind throw f5.b_2 naming
 * the input's class.
 */
package encoding;

import java.io.IOException;
import java.util.Map;

import proto.MapFields;

public final class ObjectEncoder implements f5.d_2 {
    public final int kind;

    public ObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object input, Object output) throws IOException {
        switch (kind) {
            case 0:
                throw new f5.b_2("Couldn't find encoder for type " + input.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) input;
                f5.e_2 objectEncoderContext = (f5.e_2) output;
                objectEncoderContext.d(MapFields.mapKey, entry.getKey());
                objectEncoderContext.d(MapFields.mapValue, entry.getValue());
                return;
            default:
                throw new f5.b_2("Couldn't find encoder for type " + input.getClass().getCanonicalName());
        }
    }
}
