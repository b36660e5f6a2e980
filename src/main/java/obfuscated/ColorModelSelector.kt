/*
 * Callback that stores the chosen color mode and then sets the input color model to match it.
 */
package obfuscated

import androidx.compose.runtime.MutableState

// Updates both colorMode and inputColorModel when a new color mode is selected
internal class ColorModelSelector(
    private val colorModeState: MutableState<ColorMode>,
    private val inputColorModelState: MutableState<ColorModel>
) : (ColorMode) -> Unit {
    override fun invoke(it: ColorMode) {
        colorModeState.value = it
        // The branch reads the state just written. RGB, HSL and HSV each select the color model of
        // the same name.
        when (colorModeState.value) {
            ColorMode.RGB -> inputColorModelState.value = ColorModel.RGB
            ColorMode.HSL -> inputColorModelState.value = ColorModel.HSL
            ColorMode.HSV -> inputColorModelState.value = ColorModel.HSV
        }
    }
}
