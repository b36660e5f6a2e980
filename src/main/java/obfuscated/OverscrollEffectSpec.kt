/*
 * Describes overscroll handling: overscrollDelta returns the portion of a delta that carries
 * distance past absRemainingLowerBound in the delta's direction, no larger than the delta itself,
 * else 0; defaultSpec uses only this default and defaultSpring is spring().
 */
package obfuscated

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import kotlin.math.absoluteValue

@aY7
interface OverscrollEffectSpec {

    fun overscrollDelta(
        overscrollDelta: Float,
        distance: Float,
        absRemainingLowerBound: Float,
    ): Float {
        val destination = distance + overscrollDelta
        return when {
            overscrollDelta >= 0f && destination <= absRemainingLowerBound -> 0f
            overscrollDelta < 0f && destination > absRemainingLowerBound -> 0f
            else -> {
                // Example: distance 10, delta 5, bound 12 gives destination 15, excess 3, result
                // 3; with bound 20 the first branch returns 0.
                val delta = destination - absRemainingLowerBound
                when {
                    overscrollDelta.absoluteValue < delta.absoluteValue -> overscrollDelta
                    else -> delta
                }
            }
        }
    }

    companion object {
        val defaultSpring: SpringSpec<Float> = spring()
        val defaultSpec: OverscrollEffectSpec =
            object : OverscrollEffectSpec {

            }
    }
}
