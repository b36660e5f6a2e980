/*
 * A one-argument slider callback that builds a ColorRGB from captured red, blue and alpha, with
 * the new float as the second component, and forwards it to onColorChange.
 */
package obfuscated

internal class ColorPickerSlider(
    private val onColorChange: Function1<ColorRGB, Unit>,
    private val red: Float,
    private val blue: Float,
    private val alpha: Float
) : LambdaBase<Unit>(1), Function1<Float, Unit> {
    override fun invoke(floatValue: Float) {
        onColorChange.invoke(
            ColorRGB(red, floatValue, blue, alpha),
        )
    }
}
