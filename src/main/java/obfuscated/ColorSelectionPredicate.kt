/*
 * Decides whether a swatch index counts as selected, reading the selection index and both state
 * holders on every call.
 */
package obfuscated

import androidx.compose.runtime.MutableState

class ColorSelectionPredicate(
    private val colorSelectionIndex: ColorSelectionIndex,
    private val primaryAccentSelection: MutableState<Int>,
    private val colorSwatchIndex: MutableState<Int>
) : (Int) -> Boolean {
    override fun invoke(intValue: Int): Boolean {
        val j = colorSelectionIndex
        // Example: with mainSelection 1 and subSelection 5, index 3 matches only when
        // primaryAccentSelection is 0 and colorSwatchIndex holds 3.
        return if (j.mainSelection == 0 && j.subSelection == intValue) {
            true
        } else if (primaryAccentSelection.value != 0) {
            false
        } else {
            val j1 = colorSelectionIndex
            j1.mainSelection == 1 && j1.subSelection == 5 && intValue == colorSwatchIndex.value
        }
    }
}
