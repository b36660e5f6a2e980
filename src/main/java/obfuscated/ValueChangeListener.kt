/*
 * A callable that builds an HslState from fixed hue, saturation and alpha plus each new luminance,
 * and passes it to onColorChange.
 */
package obfuscated

private class ValueChangeListener(
    private val onColorChange: (HslState) -> Unit,
    private val hue: Float,
    private val saturation: Float,
    private val alpha: Float,
) : (Float) -> Unit {
    override fun invoke(valueTest: Float) {
        onColorChange(
            HslState(
                hue = hue,
                saturation = saturation,
                luminance = valueTest,
                alpha = alpha,
            ),
        )
    }

}
