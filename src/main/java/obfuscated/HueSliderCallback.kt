package obfuscated

/**
 * Passes the new hue, together with the fixed saturation, lightness and alpha, to [onColorChange].
 */
private class HueSliderCallback(
    private val onColorChange: (HslState) -> Unit,
    private val saturation: Float,
    private val lightness: Float,
    private val alpha: Float,
) : (Float) -> Unit {
    /**
     * Only the hue varies. Saturation, lightness and alpha are fixed at construction, so changing
     * them needs a new instance.
     */
    override operator fun invoke(float: Float) {
        onColorChange(HslState(
            hue = float,
            saturation = saturation,
            lightness = lightness,
            alpha = alpha,
        ))
    }
}
