/*
 * Holds a hue slider's arguments as a two-argument function. invoke ignores its Int argument and
 * forwards every stored value, plus the composer, to ColorSliderPanels.HueSlider. It passes the
 * stored changed value with bit 0 set, so changed = 6 arrives as 7.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

private class HslSliderContent
constructor(
    val modifier: Modifier,
    val hue: Float,
    val saturation: Float,
    val lightness: Float,
    val onValueChange: (Float) -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, i: Int) {
    ColorSliderPanels.HueSlider(
        modifier,
        hue,
        saturation,
        lightness,
        onValueChange,
        composer,
        changed or 1)
  }
}
