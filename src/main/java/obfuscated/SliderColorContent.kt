/*
 * Composable lambda that draws a hue slider and then an alpha slider from captured color values
 * and callbacks, passing each child change flags carved out of the captured dirty bits.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class SliderColorContent(
    private val hue: Float,
    private val saturation: Float,
    private val value: Float,
    private val onHueChange: (Float) -> Unit,
    private val dirty: Int,
    private val alpha: Float,
    private val onAlphaChange: (Float) -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits masked by 0xb equal 2 and the composer is skipping, the whole
        // group is skipped and neither slider is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both sliders get null as their first argument and 1 as their last, with their own
            // shifted and masked slices of dirty as flags.
            HueRainbowSliderAlt(
                null,
                hue,
                saturation,
                value,
                onHueChange,
                composer,
                (dirty shr 3 and 0x1ff0) or (dirty shr 6 and 0xe000),
                1,
            )
            AlphaSliderAlt(
                null,
                hue,
                alpha,
                onAlphaChange,
                composer,
                (dirty shr 12 and 0x1c00) or ((dirty shr 3 and 0x70) or (dirty shr 9 and 0x380)),
                1,
            )
        }
    }
}
