/*
 * A callback for a new hue. It stores the value, then rebuilds the hex string from hue,
 * saturation, lightness and alpha using ColorValue.fromHsl and ColorToHsl.toHex.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class HexColorUpdateAction(
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val lightness: MutableState<Float>,
    private val alpha: MutableState<Float>,
    private val hexString: MutableState<String>
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        // The hue is written first so that the hex string is built from the new value.
        hue.value = value
        hexString.value = ColorToHsl.toHex(
            ColorValue.fromHsl(
                hue.value,
                saturation.value,
                lightness.value,
                alpha.value
            )
        )
    }
}
