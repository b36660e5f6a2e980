/*
 * Draws random fractions and integers within bounds from Kotlin's default Random.
 */
package de.talvovio.meincongstar.core.models.snow

import kotlin.math.abs
import kotlin.random.Random

internal class Randomizer {

    private val random: Random.Default by lazy { Random }

    fun nextFraction() : Double {
        val fraction = random.nextDouble() / 3
        return if(fraction > -1.00 && fraction < 1.00) fraction else nextFraction()
    }

    fun nextIntInRange(min: Int, max: Int, useFraction: Boolean): Int {
        // With useFraction the fraction stays below 1/3, so min 0, max 8 yields 0..2; otherwise
        // 0..8.
        return if(useFraction) (abs(nextFraction()) * (max - min + 1)).toInt() + min
        else random.nextInt(max - min + 1) + min
    }

}
