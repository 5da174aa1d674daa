/*
 * Mutable single-receiver property reference that passes every constructor argument to q_2 and
 * returns itself from computeReflected. Neither get nor invoke ever returns a value.
 */
package kotlin.jvm.internal;

import reflection.MutableProperty1;
import reflection.ReflectedCallable;

public final class m_2 extends q_2 implements MutableProperty1 {


	public m_2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}

	@Override
	public final void c() {
		((m_2) (MutableProperty1) getReflected()).c();
	}

	@Override
	public final ReflectedCallable computeReflected() {
		return this;
	}

	// always throws NullPointerException
	@Override
	public final Object get(Object receiver) {
		throw null;
	}

	@Override
	public final Object invoke(Object receiver) {
		c();
		throw null;
	}

}
