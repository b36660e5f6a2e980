/*
 * Captures a color-picker call's arguments and, when invoked, forwards them with the composer to
 * sl7.d; the recomposeFlags argument is not read.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerLambda6(
    private val modifier: Modifier,
    private val hue: Float,
    private val saturation: Float,
    private val selectionRadius: Float,
    private val onChange: oi3<Float, Float, Unit>,
    private val changed: Int,
    private val default: Int,
) : nd4<Unit>(2), oi3<Composer, Int, Unit> {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Bit 0 is always set on changed before forwarding; default is passed as received.
        sl7.d(
            modifier,
            hue,
            saturation,
            selectionRadius,
            onChange,
            composer,
            changed or 1,
            default
        )
    }
}
