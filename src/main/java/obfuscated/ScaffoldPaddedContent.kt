/*
 * Scaffold content that shows SnackbarHost for the given state, or calls composer.y() when
 * composer.F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object ScaffoldPaddedContent : Function3<SnackbarState, Composer, Int, Unit> {
    override fun invoke(
        state: SnackbarState,
        composer: Composer,
        i: Int
    ) {
        // When bits 1 and 2 of i are both clear, one of them is set from composer.N(state): 0x4
        // when true, 0x2 otherwise. So i = 0 becomes 4 or 2.
        val newI = if ((i and 0x6) == 0) {
            i or if (composer.N(state)) 0x4 else 0x2
        } else {
            i
        }

        // 0x13 keeps bits 0, 1 and 4. The test is false only for 18, meaning bits 1 and 4 set and
        // bit 0 clear. 0xE then passes bits 1 to 3 on to SnackbarHost.
        if (composer.F(newI and 0x1, (newI and 0x13) != 18)) {
            SnackbarHost(
                state,
                null,
                null,
                composer,
                newI and 0xE
            )
        } else {
            composer.y()
        }
    }
}
