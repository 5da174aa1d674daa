/*
 * Mutable property reference taking a receiver and a value. computeReflected returns the instance
 * itself, and g() forwards to g() on the reflected callable cast to p_2.
 */
package kotlin.jvm.internal;

import reflection.MutableProperty2;
import reflection.ReflectedCallable;

public final class p_2 extends q_2 implements MutableProperty2 {


	public p_2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}

	@Override
	public final ReflectedCallable computeReflected() {
		return this;
	}

	public final void g() {
		((p_2) (MutableProperty2) getReflected()).g();
	}

	// always throws NullPointerException after resolving the reflected property
	@Override
	public final Object invoke(Object receiver, Object value) {
		g();
		throw null;
	}

}
