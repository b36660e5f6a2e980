/*
 * Converts each HslState it receives into the fixed output color model and passes the result to
 * the color-change callback.
 */
package obfuscated

private class ColorChangeListener(
    private val onColorChange: (PickedColor) -> Unit,
    private val outputColorModel: ColorModel
) : LambdaBase<Unit>(1), (HslState) -> Unit {
    override fun invoke(state: HslState) {
        onColorChange(HslColorPicker.convert(outputColorModel, state))
    }
}
