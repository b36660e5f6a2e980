/*
 * Stores a picked color and its float position into the gradient state's selected color and
 * selected position values.
 */
package obfuscated

internal class GradientColorLambda(
    private val gradientColorState: ComposeColor
) : LambdaBase<Unit>(2), (ColorValueBox, Float) -> Unit {
    override fun invoke(colorValueBox: ColorValueBox, f: Float) {
        gradientColorState.selectedColor.value = colorValueBox
        gradientColorState.selectedPosition.value = f
    }
}
