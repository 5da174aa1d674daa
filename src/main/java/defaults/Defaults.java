/*
 * Holds one shared LambdaGroup, built with argument 21, as defaultConfig.
 */
package defaults;

import common.LambdaGroup;

public abstract class Defaults {
    public static final LambdaGroup defaultConfig = new LambdaGroup(21);
}
