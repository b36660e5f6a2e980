/*
 * A predicate that is true only when the selection state's kind is 2 and its selected index equals
 * the given index.
 */
package obfuscated

internal class ColorSelectionMatcher(
    private val colorSelectionIndex: SelectionState,
) : Function1<Int, Boolean> {
    override operator fun invoke(index: Int): Boolean =
        colorSelectionIndex.kind == 2 && colorSelectionIndex.selectedIndex == index
}
