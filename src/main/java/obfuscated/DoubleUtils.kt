/*
 * Returns true when |x| % 1 is under 1e-10, so 3.00000000001 passes but 2.99999999999 does not.
 */
package obfuscated

import kotlin.math.abs

fun Double.isWholeNumber(): Boolean {
    return abs(this) % 1 < 1e-10
}
