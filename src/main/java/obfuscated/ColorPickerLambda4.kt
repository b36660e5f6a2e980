/*
 * Restart lambda that reruns the HSL color picker with the arguments captured from its previous
 * call.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorPickerLambda4(
  private val modifier: Modifier,
  private val compositeColor: HslState,
  private val onColorChange: (HslState) -> Unit,
  private val showAlphaSlider: Boolean,
  private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The force argument is ignored; setting the lowest bit of the captured changed flags marks
    // this rerun as forced.
    HslColorPicker(
        modifier,
        compositeColor,
        onColorChange,
        showAlphaSlider,
        composer,
        changed or 1,
    )
  }
}
