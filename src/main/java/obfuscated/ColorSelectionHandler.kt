/*
 * Handles picking a color at a list index: it stores the color as the current color, records the
 * choice as section 1 at that index, notifies the caller, and then recomputes the tone palette
 * from the chosen color.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

internal class ColorSelectionHandler(
    private val colorSelectionIndex: ColorSelectionIndex,
    private val onColorChange: (Color) -> Unit,
    private val currentColorDelegate: MutableState<Color>,
    private val m3TonesDelegate: MutableState<List<Color>>,
) : Lambda<Unit>(2), (Int, Color) -> Unit {
    override fun invoke(index: Int, color: Color) {
        ColorPicker.setCurrentColor(color, currentColorDelegate)
        val selection = colorSelectionIndex
        selection.section = 1
        selection.index = index
        onColorChange(color)
        // The tone list is recomputed only after the callback has run, so the callback sees the
        // previous tones.
        m3TonesDelegate.value = TonePalette.tonePalette(color)
    }
}
