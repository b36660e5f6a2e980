/*
 * Captures the arguments of a HueLightnessPicker.HueLightnessSlider call so that the call can be
 * repeated with any composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HsvPickerContent2(
    private val modifier: Modifier,
    private val hue: Float,
    private val lightness: Float,
    private val selectionRadius: Float,
    private val onChange: Function2<Float, Float, Unit>,
    private val changed: Int,
    private val defaults: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. The stored changed mask is reused with bit 1 set, and
     * defaults passes through as stored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        HueLightnessPicker.HueLightnessSlider(modifier, hue, lightness, selectionRadius, onChange, composer, changed or 1, defaults)
    }
}
