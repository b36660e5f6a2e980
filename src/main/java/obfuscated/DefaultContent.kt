/*
 * Emits nothing. It passes bit 0 of intValue, and whether its low two bits differ from 2, to
 * composer.F, then calls composer.y() when F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object DefaultContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ) {
        if (!composer.F(intValue and 0x1, (intValue and 0x3) != 2)) {
            composer.y()
        }
    }
}
