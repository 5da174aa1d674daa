// Stand-in for firebase-encoders' NumberedEnum (its getNumber), only as checked by encoding/JsonDataEncoder.java; no logic runs here.
package encoding;

public interface IntEnum {
    int getNumber();
}
