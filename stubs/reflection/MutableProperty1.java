// Stand-in for kotlin.reflect.KMutableProperty1 in the reduced form kotlin/jvm/internal/m_2.java uses (obfuscated name); no logic runs here.
package reflection;

public interface MutableProperty1 extends Property1 {
}
