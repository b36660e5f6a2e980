/*
 * Applies a chosen colour model to the picker state. When the model is an HslColor, its hue,
 * saturation, lightness and alpha are copied into the states. The hex string is then regenerated
 * as ARGB hex from a colour rebuilt from those states. Any other ColorModel is ignored.
 */
package obfuscated

class ColorSelectionCallback(
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val lightness: MutableState<Float>,
    private val alpha: MutableState<Float>,
    private val hexString: MutableState<String>,
) : Lambda<Unit>(1),
    (ColorModel) -> Unit {
    override fun invoke(it: ColorModel) {
        val hslColor: HslColor? = it as? HslColor

        if (hslColor != null) {
            this.hue.value = hslColor.hue
            this.saturation.value = hslColor.saturation
            this.lightness.value = hslColor.lightness
            this.alpha.value = hslColor.alpha
            val updatedColor: Color =
                Color.hsl(
                    this.hue.value,
                    this.saturation.value,
                    this.lightness.value,
                    this.alpha.value,
                )
            this.hexString.value = ColorToHsl.toHexArgb(updatedColor)
        }
    }
}
