/*
 * Stores the arguments of a ColorSlider call and, when invoked with a Composer, replays them
 * through ColorPickerPanel.ColorSlider; the Int argument is ignored.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorPickerContent5(
    private val modifier: Modifier,
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val onColorChange: (ColorSpace, String) -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored changed value is passed with its lowest bit set, and default is passed as
        // given.
        ColorPickerPanel.ColorSlider(
            modifier,
            selectionRadius,
            initialColor,
            onColorChange,
            composer,
            changed or 1,
            default
        )
    }
}
