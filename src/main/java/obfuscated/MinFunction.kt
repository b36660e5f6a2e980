/*
 * Singleton two-Int function returning the smaller argument via kotlin.math.min.
 */
package obfuscated

import kotlin.math.min

/** Min operation. */
internal object MinFunction : (Int, Int) -> Int {
    override fun invoke(p1: Int, p2: Int): Int = min(p1, p2)
}
