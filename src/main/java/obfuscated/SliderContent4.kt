/*
 * Wraps a red value and change callback as a composable lambda taking a Composer and change flags,
 * which either skips its group or draws ColorComponentSlider with them.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SliderContent4(
    private val red: Float,
    private val onValueChange: (Float) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the composer can skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ColorComponentSlider(null, red, onValueChange, composer, dirty and 0x3f0, 1)
        }
    }
}
