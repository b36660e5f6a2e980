/*
 * Composable lambda that draws a GradientSlider for the captured lightness and onValueChange.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class LightnessSlider(private val lightness: Float, private val onValueChange: (Float) -> Unit, private val dirty: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 11) == 2 and u() is true. Otherwise dirty shl 6, masked
        // with 64512, is forwarded, e.g. 0x30 becomes 3072.
        if ((changed and 11) != 2 || !composer.u()) {
            GradientSlider(null, 0.0f, 0.0f, this.lightness, this.onValueChange, composer, this.dirty shl 6 and 64512, 7)
            return
        }
        composer.y()
    }
}
