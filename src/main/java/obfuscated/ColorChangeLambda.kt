/*
 * Float callback that builds an HslColor from the stored hue, saturation and alpha plus the
 * received value, then passes it to onColorChange.
 */
package obfuscated

public class ColorChangeLambda(private val onColorChange: (HslColor) -> Unit, private val hue: Float, private val saturation: Float, private val alpha: Float) : LambdaBase(1), Function1<Float, Unit> {

    override operator fun invoke(value: Float) {
        onColorChange(HslColor(hue, saturation, value, alpha))
    }
}
