// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext map-entry field descriptors (private MAP_KEY_DESC, MAP_VALUE_DESC), only as read by encoding/ObjectEncoder.java; no logic runs here.
package proto;

import f5.c_2;

public final class MapFields {
    private MapFields() {
    }

    public static final c_2 mapKey = new c_2();
    public static final c_2 mapValue = new c_2();
}
