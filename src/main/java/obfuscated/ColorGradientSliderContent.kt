/*
 * Holds every argument of a HuePropertySelector call and, when invoked, calls HuePropertySelector
 * again with the same values and the given composer. The captured changed flags are passed with
 * their lowest bit set, and the captured default mask is passed unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorGradientSliderContent(
    private val modifier: Modifier,
    private val hue: Float,
    private val property: Float,
    private val selectionRadius: Float,
    private val brushHue: BrushSet,
    private val brushProperty: BrushSet,
    private val selectorType: ColorSliderMode,
    private val onChange: Function2<Float, Float, Unit>,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        HuePropertySelector(
            modifier,
            hue,
            property,
            selectionRadius,
            brushHue,
            brushProperty,
            selectorType,
            onChange,
            composer,
            changed or 1,
            default,
        )
    }
}
