/*
 * Captures the arguments of a SpectrumSlider call so the slider can be run again as a composable
 * two-argument lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts the slider composition with the captured arguments.
internal class HueAlphaPickerComposable(
    private val modifier: Modifier,
    private val hue: Float,
    private val alpha: Float,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is ignored; the captured changed flags are passed with their lowest bit
        // set.
        SpectrumSliders.SpectrumSlider(modifier, hue, alpha, onValueChange, composer, changed or 1, defaults)
    }
}
