// Stand-in for the Kotlin stdlib's FallbackThreadLocalRandom thread-local (R8-merged kind 0: a java.util.Random per thread), only as built by app/random/RandomProvider.kt.
package app.random;

import java.util.Random;

public class RandomHolder extends ThreadLocal<Object> {
    public RandomHolder(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
