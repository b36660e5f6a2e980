/*
 * Restart callback that draws the hue ring picker again with the arguments it captured, so the
 * composition can re-run that call by itself.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerContent11(
    private val modifier: Modifier,
    private val circleModifier: Modifier,
    private val hue: Float,
    private val saturation: Float,
    private val value: Float,
    private val alpha: Float,
    private val onHueChange: (Float) -> Unit,
    private val onAlphaChange: (Float) -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // The int argument is ignored. Bit 0 is set in changed; in the restart checks of
        // TopUpDirectDebitFragment, that bit stops a group from being skipped.
        ColorPickerControls.HueRingPicker(
            modifier,
            circleModifier,
            hue,
            saturation,
            value,
            alpha,
            onHueChange,
            onAlphaChange,
            composer,
            changed or 0b1,
            defaultBits
        )
    }
}
