// Stand-in for the Kotlin stdlib's property-reference base (obfuscated name; a reduced PropertyReference over CallableReference), only as extended by kotlin/jvm/internal/m_2.java, o_2.java and p_2.java; no logic runs here.
package kotlin.jvm.internal;

import reflection.ReflectedCallable;

public abstract class q_2 {
    public q_2(Object receiver, Class owner, String name, String signature, int flags) {
    }

    public abstract ReflectedCallable computeReflected();

    /**
     * Recomputes on every call; the stdlib computes once and keeps the result.
     */
    public ReflectedCallable getReflected() {
        return computeReflected();
    }
}
