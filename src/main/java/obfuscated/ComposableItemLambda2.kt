/*
 * Composable lambda over a value triple: when flag bits 2 and 4 are both clear, it sets 4 or 2
 * from one of two Composer calls chosen by bit 8, then branches on p1.F before finishing with
 * p1.y.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal class ComposableItemLambda2 : Function3<ValueTriple<Any, Any, Any>, Composer, Int, Unit> {
    override fun invoke(t: ValueTriple<Any, Any, Any>, p1: Composer, p2: Int) {
        var flags = p2
        if ((flags and 6) == 0) {
            flags = flags or if (if ((flags and 8) == 0) p1.N(t) else p1.n(t)) 4 else 2
        }
        if (p1.F(flags and 1, (flags and 0x13) != 18)) {
            t.firstValue
            throw NullPointerException()
        }
        p1.y()
    }
}
