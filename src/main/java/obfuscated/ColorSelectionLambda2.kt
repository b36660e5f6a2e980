/*
 * Handles a selection callback. It records the chosen index, resets the group, item and swatch
 * positions to zero, and then stores the first neutral tone as the current color.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class ColorSelectionLambda2(
    private val colorSelectionIndex: SelectionIndex,
    private val primaryAccentSelection: MutableState<Int>,
    private val colorSwatchIndex: MutableState<Int>,
    private val currentColor: MutableState<ColorValue>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        primaryAccentSelection.value = index
        val selection = colorSelectionIndex
        // Both positions are cleared before the color is stored, so the stored color matches the
        // reset swatch.
        selection.groupIndex = 0
        selection.itemIndex = 0
        colorSwatchIndex.value = 0
        val colorState = currentColor
        ParcelUtil.storeColor((CollectionUtils.first(ColorPalettes.neutralTones.value) as ColorValue).value, colorState)
    }
}
