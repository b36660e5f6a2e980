/*
 * Classifies a velocity by its magnitude and sign, and unpacks one 32-bit half of a packed size.
 */
package obfuscated

import kotlin.math.abs

fun resolveSwipeDirection(velocity: Float, density: AX1): Int =
    when {
        abs(velocity) < density.t1(dP7.a) -> 0
        velocity > 0f -> eS2.b
        else -> eS2.c
    }

fun mainAxisSize(viewportSize: Vl4): Int {
    // Vertical keeps the low 32 bits of a(); any other orientation keeps the high 32 bits.
    return (if (viewportSize.orientation == DC5.Vertical) viewportSize.a() and 0xFFFFFFFFL else viewportSize.a() shr 32).toInt()
}
