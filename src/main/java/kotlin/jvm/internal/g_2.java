/*
 * Declares a single accessor, a(), that yields a Kotlin Function.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface g_2 {
	Function a();
}
