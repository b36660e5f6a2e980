/*
 * Idle content that draws nothing. It calls composer.y() when composer.F returns false.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal object IdleContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        if (!composer.F(intValue and 1, (intValue and 0x3) != 2)) {
            composer.y()
        }
    }
}
