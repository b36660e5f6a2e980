/*
 * Sets the color mode and switches the input color model to the matching RGB, HSV or HSL model.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal fun ModeChangeHandler(
    colorMode: MutableState<ColorMode>,
    inputColorModel: MutableState<ColorModel>,
    mode: ColorMode
) {
    colorMode.value = mode
    // Branching on the value just written is the same as branching on mode.
    when(colorMode.value){
        ColorMode.RGB -> inputColorModel.value = ColorModel.RGB
        ColorMode.HSV -> inputColorModel.value = ColorModel.HSV
        ColorMode.HSL -> inputColorModel.value = ColorModel.HSL
    }
}
