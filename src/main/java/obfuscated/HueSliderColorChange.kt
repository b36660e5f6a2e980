/*
 * Saturation slider callback: keeps hue, lightness and alpha fixed and reports each new saturation
 * as a complete HslColorValue.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class HueSliderColorChange(
    private val onColorChange: (HslColorValue) -> Unit,
    private val hue: Float,
    private val lightness: Float,
    private val alpha: Float,
) : Lambda<Unit>(1), (Float) -> Unit {
    override operator fun invoke(saturation: Float) {
        onColorChange(HslColorValue(hue, saturation, lightness, alpha))
    }
}
