/*
 * Function object of arity 2 that wraps an AtomicReference. Its equality, hashing and string form
 * depend on that reference plus fixed values.
 */
package kotlin.jvm.internal;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements FunctionBase, Serializable {

	public final AtomicReference a;
	public final boolean b;
	public final int c;


	/**
	 * Sets b to false and c to 2; both fields are final, so every instance carries these values.
	 */
	public a_2(AtomicReference atomicReference) {
		this.a = atomicReference;
		this.b = false;
		this.c = 2;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof a_2)) return false;

		a_2 that = (a_2) other;
		// Intrinsics.areEqual compares the references null-safely, so two instances whose a is
		// null count as equal.
		return this.b == that.b &&
				this.c == that.c &&
				Intrinsics.areEqual(a, that.a) &&
				AtomicReference.class.equals(AtomicReference.class);
	}

	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final int hashCode() {
		int result = a != null ? a.hashCode() : 0;
		result = 31 * result + AtomicReference.class.hashCode();
		// precomputed string hash codes of the referenced member
		result = 31 * result + 113762;
		result = 31 * result - 869290769;
		// b always adds 1237 here because it is always false; the 1231/1237 pair matches
		// Boolean.hashCode.
		result = 31 * result + (b ? 1231 : 1237);
		result = 31 * result + 2;
		result = 31 * result + c;
		return result;
	}

	@Override
	public final String toString() {
		return Reflection.renderLambdaToString(this);
	}

}
