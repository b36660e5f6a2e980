/*
 * Clamps easing input to its end points: at or below 0 gives 0, at or above 1 gives 1.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Keep2
@Immutable
class ClampedEasing : EasingFunction {
    override fun ease(theValue: Float): Float = when {
        theValue <= 0f -> 0f
        theValue >= 1f -> 1f
        else -> {
            GenericContainer<Any?>()
            throw NullPointerException()
        }
    }
}
