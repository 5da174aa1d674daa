/*
 * Read-only single-receiver property reference with no bound receiver and zero flags;
 * computeReflected returns the instance itself.
 */
package kotlin.jvm.internal;

import reflection.Property1;
import reflection.ReflectedCallable;

public class o_2 extends q_2 implements Property1 {


	public o_2(Class owner, String name, String signature) {
		super(CallableReference.NO_RECEIVER, owner, name, signature, 0);
	}

	@Override
	public final void c() {
		((Property1) getReflected()).c();
	}

	@Override
	public final ReflectedCallable computeReflected() {
		return this;
	}

	// always throws NullPointerException after resolving the reflected property
	@Override
	public Object get(Object receiver) {
		c();
		throw null;
	}

	@Override
	public final Object invoke(Object receiver) {
		// Delegates to get, which is not final, so a subclass that overrides get also changes
		// invoke.
		return get(receiver);
	}

}
