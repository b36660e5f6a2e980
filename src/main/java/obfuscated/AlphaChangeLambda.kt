/*
 * Wraps a color callback as a one-argument function: each call sends a color built from the fixed
 * red, green and blue and the given alpha.
 */
package obfuscated

internal class AlphaChangeLambda(
    private val onColorChange: (ColorRGB) -> Unit,
    private val red: Float,
    private val green: Float,
    private val blue: Float,
) : LambdaBase<Unit>(1), (Float) -> Unit {
    override fun invoke(
        alpha: Float,
    ) {
        onColorChange(ColorRGB(
            red,
            green,
            blue,
            alpha,
        ))
    }
}
