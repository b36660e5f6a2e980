/*
 * Wraps an RGB callback: each color is converted to the chosen output model, then forwarded.
 */
package obfuscated

private class ColorChangeListener2(
    private val onColorChange: (ColorOutput) -> Unit,
    private val outputColorModel: ColorModel
) : (ColorRGB) -> Unit {

    override fun invoke(it: ColorRGB) {
        val data = HslColorPicker.toOutputColor(outputColorModel, it)
        onColorChange(data)
    }
}
