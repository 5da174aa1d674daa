package kotlin.jvm.internal;

import functions.DelegatedFunction;

/**
 * Single method a returns a DelegatedFunction.
 */
public interface g_2 {
	DelegatedFunction a();
}
