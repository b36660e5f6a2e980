/*
 * Restart body for the saturation-and-alpha picker. It calls
 * ColorPickerControls.saturationAlphaPicker again with the modifiers, color components and
 * callbacks captured at construction.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HsvPickerContent(private val modifier: Modifier, private val circleModifier: Modifier, private val hue: Float, private val saturation: Float, private val lightness: Float, private val alpha: Float, private val onSaturationChange: Function1<Float, Unit>, private val onAlphaChange: Function1<Float, Unit>, private val changed: Int, private val default: Int) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The call gets the stored changed flags with bit 1 set,
        // plus the stored default mask.
        val value = changed or 1
        ColorPickerControls.saturationAlphaPicker(modifier, circleModifier, hue, saturation, lightness, alpha, onSaturationChange, onAlphaChange, composer, value, default)
    }
}
