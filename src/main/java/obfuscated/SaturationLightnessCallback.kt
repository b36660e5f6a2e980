/*
 * Handles saturation and lightness picks. It stores both values and rebuilds an HSL colour with
 * the current hue and alpha. That colour is written into the gradient colour state, then reported
 * to onBrushColorChange wrapped in a BrushColor.
 */
package obfuscated

class SaturationLightnessCallback(
    private val gradientColorState: ComposeColor,
    private val onBrushColorChange: (BrushColor) -> Unit,
    private val saturation: MutableState<Float>,
    private val lightness: MutableState<Float>,
    private val hue: MutableState<Float>,
    private val alpha: MutableState<Float>,
) : Lambda<Unit>(2),
    (Float, Float) -> Unit {
    override fun invoke(newSaturation: Float, newLightness: Float) {
        this.saturation.value = newSaturation
        this.lightness.value = newLightness
        val newColor: Color =
            Color.hsl(readHue(this.hue), readSaturation(this.saturation), readLightness(this.lightness), this.alpha.value)
        this.gradientColorState.color = newColor
        this.onBrushColorChange.invoke(BrushColor(this.gradientColorState.color))
    }
}
