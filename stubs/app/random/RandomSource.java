// Stand-in for the Kotlin stdlib's internal kotlin.random.AbstractPlatformRandom (its abstract impl, here getRandom), only as extended by app/random/RandomProvider.kt and app/random2/RandomProvider.kt; no logic runs here.
package app.random;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random getRandom();
}
