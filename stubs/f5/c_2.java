// Stand-in for firebase-encoders' FieldDescriptor (obfuscated name; a = getName()), only as read by encoding/JsonDataEncoder.java and ObjectEncoder.java; no logic runs here.
package f5;

public class c_2 {
    public String a;
}
