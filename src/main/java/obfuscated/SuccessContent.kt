/*
 * Success content that draws nothing. It calls composer.y() only when composer.F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object SuccessContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ) {
        if (!composer.F(intValue and 0x01, (intValue and 0x03) != 2)) {
            composer.y()
        }
    }
}
