/*
 * Draws random integers, doubles and signs from Kotlin's default Random, with integer ranges
 * inclusive at both ends.
 */
package de.talvovio.meincongstar.features.snow

import kotlin.math.abs
import kotlin.random.Random

class Randomizer {

    private val randomLazy by lazy { Random }
    private val random
        get() = randomLazy

    private fun nextGaussian(): Double {
        val g = random.nextDouble() / 3
        return if (g > -1 && g < 1) g else nextGaussian()
    }

    private fun nextBoundedInt(bound: Int, gaussian: Boolean) =
        if (gaussian) {
            (abs(nextGaussian()) * (bound + 1)).toInt()
        } else {
            random.nextInt(bound + 1)
        }

    fun nextDoubleBelow(max: Int) = random.nextDouble() * (max + 1)

    /**
     * Example: nextInt(2, 5) draws 0..3 from bound 3 and adds 2, giving 2..5; with gaussian, a
     * draw below 1/3 times 4 yields only 2 or 3.
     */
    fun nextInt(min: Int, max: Int, gaussian: Boolean = false) =
        nextBoundedInt(max - min, gaussian) + min

    fun nextSign() = if (random.nextBoolean()) 1 else -1
}
