// Stand-in for firebase-encoders' EncodingException (firebase-encoders is not in the build; obfuscated name), only as thrown by encoding/JsonDataEncoder.java and ObjectEncoder.java; no logic runs here.
package f5;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
