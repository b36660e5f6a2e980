/*
 * Callback from a two-dimensional saturation/value picker. It stores both values, rebuilds the
 * color from HSV with the current hue and alpha, and publishes it.
 */
package obfuscated

private class GradientColorUpdater2(
    private val gradientColorState: ComposeColor,
    private val onBrushColorChange: (BrushColor) -> Unit,
    private val saturation: StateHolder<Float>,
    private val value: StateHolder<Float>,
    private val hue: StateHolder<Float>,
    private val alpha: StateHolder<Float>,
) : Function2<Float, Float, Unit> {
    override fun invoke(s: Float, v: Float) {
        saturation.value = s
        value.value = v
        // Reads the states just written, so the new s and v are used together with unchanged hue
        // and alpha.
        gradientColorState.color =
            ColorValue.fromHsv(hue.value, saturation.value, value.value, alpha.value)
        onBrushColorChange(BrushColor(gradientColorState.color))
    }
}
