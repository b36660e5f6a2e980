/*
 * Writes each received float into the captured saturation state.
 */
package obfuscated

internal class SaturationSetter(@JvmField val saturationDelegate: MutableValue<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        saturationDelegate.value = value
    }
}
