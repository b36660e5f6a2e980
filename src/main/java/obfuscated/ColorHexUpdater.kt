/*
 * Stores the picked color in the selected-color state, then rewrites the hex text state from that
 * color's packed value.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class ColorHexUpdater constructor(
    private val selectedColorState: MutableState<ColorValue>,
    private val hexColorState: MutableState<String>,
) : Function1<ColorValue, Unit> {

    override fun invoke(colorValue: ColorValue) {
        selectedColorState.value = colorValue
        hexColorState.value = ColorToHsl.toHexRgb(selectedColorState.value.packedValue)
    }
}
