/*
 * Calls E with the incoming constraints on each child and stores the largest resulting b in the
 * maxWidth holder. It then builds the result through M.q1 from bj1.i(constraints) and that
 * maximum. Each measure pass overwrites the holder, so readers see the latest value.
 */
package obfuscated

import androidx.compose.ui.layout.M

@WR7
internal class MaxChildWidthMeasurePolicy(
    @JvmField
    val maxWidth: qd5<Int?>
) : sR4 {
    override fun b(
        measureScope: M,
        children: List<iR4>,
        constraints: Long
    ) : tR4 {
        // No children gives 0; values 40, 72 and 55 give 72.
        val measuredMax = children.map { it.E(constraints).b }.maxOrNull() ?: 0
        maxWidth.value = measuredMax
        return M.q1(
            measureScope,
            bj1.i(constraints),
            measuredMax,
            wp9(9),
        )
    }
}
