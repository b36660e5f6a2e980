/*
 * A composable lambda that calls GradientSlider again with the captured modifier, hue, alpha,
 * callback and flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HueAlphaPickerContent(
    private val modifier: Modifier,
    private val hue: Float,
    private val alpha: Float,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The lowest bit of the captured changed flags is set before passing them on, and the
        // changedFlags argument is ignored.
        GradientSlider(modifier, hue, alpha, onValueChange, composer, changed or 1, default)
    }
}
