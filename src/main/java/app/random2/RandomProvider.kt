package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Random source backed by the calling thread's [ThreadLocalRandom]. */
class RandomProvider : RandomSource() {
    /**
     * A getter rather than a stored field, so each access returns the calling thread's instance.
     */
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
