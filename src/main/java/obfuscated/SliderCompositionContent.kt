/*
 * Composable lambda that calls TitledSlider again with the captured modifier, title, value, range,
 * callback and flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

internal class SliderCompositionContent(
    private val modifier: Modifier,
    private val title: String,
    private val value: Float,
    private val valueRange: FloatRangeValue<Float>,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The changed flags get their lowest bit set before the call, so 6 becomes 7 and 7 stays
        // 7; the defaults are passed on unchanged.
        TitledSlider(
            modifier,
            title,
            value,
            valueRange,
            onValueChange,
            p1,
            changed or 1,
            defaults
        )
    }
}
