// Stand-in for kotlin.reflect.KCallable in the reduced form the stdlib copies in kotlin/jvm/internal use (obfuscated name); no logic runs here.
package reflection;

public interface ReflectedCallable {
}
