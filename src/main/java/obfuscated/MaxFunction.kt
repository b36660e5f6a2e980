/*
 * Singleton two-Int function returning the larger argument via kotlin.math.max.
 */
package obfuscated

import kotlin.math.max

/** Max operation. */
internal object MaxFunction : (Int, Int) -> Int {
    override fun invoke(p1: Int, p2: Int): Int = max(p1, p2)
}
