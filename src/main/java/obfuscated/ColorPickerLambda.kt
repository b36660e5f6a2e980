/*
 * Replays ColorPickers.colorPicker with the captured arguments and ignores the changed value it
 * receives. It passes changedFlags with bit 0x01 forced on, so 0x06 becomes 0x07, and passes
 * defaultMask unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorPickerLambda(
        @JvmField val modifier: Modifier,
        @JvmField val selectionRadius: Float,
        @JvmField val initialColor: Long,
        @JvmField val onColorChange: (ColorValue, String) -> Unit,
        @JvmField val changedFlags: Int,
        @JvmField val defaultMask: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ColorPickers.colorPicker(modifier, selectionRadius, initialColor, onColorChange, composer, changedFlags or 0x01, defaultMask)
    }
}
