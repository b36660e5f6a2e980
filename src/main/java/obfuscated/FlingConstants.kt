/*
 * Holds a fling decay coefficient equal to ln(0.78)/ln(0.9), which is about 2.358.
 */
package obfuscated

import kotlin.math.ln

object FlingConstants {
    @JvmField
    val DecayCoefficient = (ln(0.78) / ln(0.9)).toFloat()
}
