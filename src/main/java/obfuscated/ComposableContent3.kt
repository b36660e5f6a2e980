/*
 * Composable lambda that records its argument's change state in intValue, then either passes the
 * value to composer.A or calls composer.y, as composer.F decides.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class ComposableContent3 : Function3<Any?, Composer?, Int, Unit> {
    override fun invoke(value: Any?, composer: Composer?, intValue: Int) {
        var intValue = intValue
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (if ((intValue and 8) == 0) composer!!.N(value) else composer!!.n(value)) 4 else 2)
        }
        if (composer!!.F(intValue and 1, (intValue and 0x13) != 18)) {
            composer.A(value)
        } else {
            composer.y()
        }
    }
}
