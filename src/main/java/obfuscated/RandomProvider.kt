/*
 * Gives each thread its own Random, created on that thread's first getRandom call and reused there
 * afterwards.
 */
package obfuscated

import java.util.Random

/**
 * Supplies a per-thread [Random] instance.
 */
class RandomProvider : RandomBase() {

    private val _randomHolder = PerThreadRandom()
    override fun getRandom(): Random = _randomHolder.get()

    class PerThreadRandom : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
