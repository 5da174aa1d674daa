// Stand-in for kotlin.reflect.KProperty1 in the reduced form kotlin/jvm/internal/o_2.java uses (obfuscated name; c = getGetter); no logic runs here.
package reflection;

public interface Property1 extends ReflectedCallable {
    void c();

    Object get(Object receiver);

    Object invoke(Object receiver);
}
