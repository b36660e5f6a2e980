/*
 * Composable content function that passes stored hue, saturation, lightness and a change callback
 * to ColorSliders.hslSlider, or skips to the group end when nothing changed.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColorSliderContent(
    private val hue: Float,
    private val saturation: Float,
    private val lightness: Float,
    private val onValueChange: (Float) -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked changed bits equal 2 and the composer reports it may skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Masking dirty with 0xfff0 clears its lowest four bits before forwarding.
            ColorSliders.hslSlider(null, hue, saturation, lightness, onValueChange, composer, dirty and 0xfff0, 1)
        }
    }
}
