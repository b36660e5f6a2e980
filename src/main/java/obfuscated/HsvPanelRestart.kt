/*
 * Holds the arguments of one hsvPanel call and reruns ColorPickerComposables.hsvPanel with them
 * when invoked. It uses its stored flags with bit 1 set instead of the flags passed in.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class HsvPanelRestart(
    @JvmField val modifier: Modifier,
    @JvmField val hue: Float,
    @JvmField val saturation: Float,
    @JvmField val value: Float,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedChanged: Int) {
        ColorPickerComposables.hsvPanel(modifier, hue, saturation, value, onValueChange, composer, changed or 1)
    }
}
