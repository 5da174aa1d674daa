// Stand-in for kotlin.reflect.KMutableProperty2 in the reduced form kotlin/jvm/internal/p_2.java uses (obfuscated name); no logic runs here.
package reflection;

public interface MutableProperty2 extends ReflectedCallable {
    Object invoke(Object receiver1, Object receiver2);
}
