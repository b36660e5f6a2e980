/*
 * Decides whether a given accent value counts as selected, using a MutableState holding the
 * primary accent choice together with the main and sub selections of a ColorSelectionIndex.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class AccentColorPredicate(
    private val `$colorSelectionIndex`: ColorSelectionIndex,
    private val `$primaryAccentSelection$delegate`: MutableState<Int>
) : (Int) -> Boolean {
    override operator fun invoke(accentColorValue: Int): Boolean {
        // When both the state and mainSelection are 0, only the value 5 matches; otherwise a match
        // needs mainSelection 1 and subSelection equal to the argument.
        return if (this.`$primaryAccentSelection$delegate`.value == 0 && this.`$colorSelectionIndex`.mainSelection == 0) {
            accentColorValue == 5
        } else {
            val j = this.`$colorSelectionIndex`
            if (j.mainSelection == 1 && j.subSelection == accentColorValue) true else false
        }
    }
}
