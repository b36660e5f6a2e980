/*
 * Error content with no output. It calls composer.y() only when composer.F, given bit 0 and the
 * low-two-bits test of intValue, returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object ErrorContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ) {
        val shouldExecute = composer.F(intValue and 0x1, (intValue and 0x3) != 2)
        if (!shouldExecute) {
            composer.y()
        }
    }
}
