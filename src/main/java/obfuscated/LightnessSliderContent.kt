/*
 * Stores the slider's arguments so the LightnessSlider call can be repeated with a given composer.
 * The incoming int is ignored, and the stored changed value 4 is passed as 5.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class LightnessSliderContent(
    val modifier: Modifier,
    val lightness: Float,
    val onValueChange: (Float) -> Unit,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p2: Int) {
        // Re-invoke the slider with the lowest change bit set
        ColorSliderPanels.LightnessSlider(modifier, lightness, onValueChange, composer, changed or 1)
    }
}
