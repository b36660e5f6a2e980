/*
 * Composable content that calls ScanQRCodeViewModel.content with 0L, two nulls and flags 0 and 6
 * when the composer's F check passes, and calls y otherwise.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposeTestContent() : TwoArgFunction<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            ScanQRCodeViewModel.content(0L, null, null, composer, 0, 6)
        } else {
            composer.y()
        }
        return UnitValue.INSTANCE
    }
}
