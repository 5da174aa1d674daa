/*
 * Builds an int array once, at class initialization, sized to the KVariance constants. Slots 0, 1
 * and 2 get 1, 2 and 3, and any others stay 0.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KVariance;

// Lookup table from variance ordinals to switch branch numbers.
public abstract class y_2 {
	public static final int[] $SwitchMap$kotlin$reflect$KVariance;

	static {
		int[] mapping = new int[KVariance.values().length];
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$kotlin$reflect$KVariance = mapping;
	}
}
