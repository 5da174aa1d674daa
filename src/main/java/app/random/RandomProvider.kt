/*
 * Exposes the object held by a RandomHolder built with 0, cast to java.util.Random.
 */
package app.random

import java.util.Random

class RandomProvider : RandomSource() {
    val randomHolder = RandomHolder(0)

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }

}
