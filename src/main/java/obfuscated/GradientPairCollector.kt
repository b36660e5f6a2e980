/*
 * Function object that appends each float-and-color pair it receives to
 * gradientColorState.colorStops.
 */
package obfuscated

internal class GradientPairCollector(private val gradientColorState: ComposeColor) : (ValuePair<Float, ColorValue>) -> Unit {
    override fun invoke(pair: ValuePair<Float, ColorValue>) {
        gradientColorState.colorStops.add(pair)
    }
}
