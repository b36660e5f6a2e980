/*
 * Handles a pick of (index, color) from the third group: it writes main selection 2 and sub
 * selection index into the shared ColorSelectionIndex, stores the color's packed value in
 * currentColor, then reports a Color rebuilt from that value to onColorChange.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ColorSelectionHandler2(
    private val colorSelectionIndex: ColorSelectionIndex,
    private val onColorChange: (Color) -> Unit,
    private val currentColor: MutableState<Color>
) : Function2<Int, Color, Unit> {
    override fun invoke(index: Int, colorValue: Color) {
        val colorLong = colorValue.value
        colorSelectionIndex.mainSelection = 2
        colorSelectionIndex.subSelection = index
        setLongValue(colorLong, currentColor)
        onColorChange(Color(colorLong))
    }
}
