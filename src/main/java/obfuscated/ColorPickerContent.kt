/*
 * Holds the arguments of a hue and alpha picker call so Compose can rerun it, passing them on to
 * HueAlphaPicker with the composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerContent(
    val modifier: Modifier,
    val circleModifier: Modifier,
    val hue: Float,
    val saturation: Float,
    val lightness: Float,
    val alpha: Float,
    val onHueChange: (Float) -> Unit,
    val onAlphaChange: (Float) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, flags: Int) {
    // Sets the lowest bit of the saved changed flags before passing them on; the incoming flags
    // argument is ignored.
    ColorPickerControls.HueAlphaPicker(
        modifier,
        circleModifier,
        hue,
        saturation,
        lightness,
        alpha,
        onHueChange,
        onAlphaChange,
        composer,
        changed or 1,
        default)
  }
}
