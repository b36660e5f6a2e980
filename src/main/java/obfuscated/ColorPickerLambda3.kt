/*
 * Passes every argument unchanged to HslColorPicker, so this composable adds no layout or state of
 * its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ColorPickerLambda3(
    modifier: Modifier,
    compositeColor:CompositeColor,
    onColorChange:(CompositeColor)->Unit,
    inputColorModel:ColorModel,
    outputColorModel:ColorModel,
    showAlphaSlider:Boolean
){
    HslColorPicker(
        modifier,compositeColor,onColorChange,inputColorModel,outputColorModel,showAlphaSlider
    )
}
