/*
 * Composable lambda that shows a gradient slider and a value slider built from the same three
 * color components.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class PairedLayoutLambda(
    val firstComponent: Float,
    val secondComponent: Float,
    val thirdComponent: Float,
    val onGradientChange: (Float) -> Unit,
    val sliderValue: Float,
    val onSliderValueChange: (Float) -> Unit
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both sliders are skipped when changed masked with 0xb equals 2 and the composer is
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Emitted first, so the gradient slider precedes the value slider in composition
            // order; only the value slider receives sliderValue.
            ColorPickerComponents.GradientSlider(null, firstComponent, secondComponent, thirdComponent, onGradientChange, composer, 0)
            ColorPickerComponents.ValueSlider(null, firstComponent, secondComponent, thirdComponent, sliderValue, onSliderValueChange, composer, 0)
        }
    }
}
