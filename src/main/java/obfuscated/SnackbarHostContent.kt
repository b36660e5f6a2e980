/*
 * Shows SnackbarHost for state, or calls composer.y() when composer.F returns false. The same bit
 * rules apply: for i = 0, N(state) sets bit 2 when true and bit 1 otherwise.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object SnackbarHostContent : Function3<SnackbarState, Composer, Int, Unit> {

    override fun invoke(state: SnackbarState, composer: Composer, i: Int) {
        var i = i
        // Only when bits 1 and 2 are both clear is one of them filled in. A value of 18 after this
        // step fails the F test.
        if ((i and 0x6) == 0) {
            var a2: Int = 2
            if (composer.N(state)) {
                a2 = 4
            }
            i = i or a2
        }
        if (composer.F(i and 0x1, (i and 0x13) != 18)) {
            SnackbarHost(state, null, null, composer, i and 0xE)
        } else {
            composer.y()
        }
    }
}
