/*
 * Forwards each Float rounded to two decimals, so 0.456 becomes 45.6, then 46, then 0.46.
 */
package obfuscated

import kotlin.math.roundToInt

internal class RoundedValueChangeHandler(
    private val onValueChange: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        onValueChange((p1 * 100).roundToInt() / 100f)
    }
}
