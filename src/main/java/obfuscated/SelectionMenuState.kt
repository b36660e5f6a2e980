/*
 * Holds the layout inputs for a text selection plus mutable indices that start at -1, and resolves
 * a selection index from the relative position of two states.
 */
package obfuscated

@DataClassAnnotation
class SelectionMenuState(
    @JvmField val startOffset: Long,
    @JvmField val endOffset: Long,
    @JvmField val layoutBounds: LayoutBox,
    @JvmField val isRtl: Boolean,
    @JvmField val density: DensityInfo,
    @JvmField val textStyle: TextStyleSpec,
) {
    init {
        val defaultCapacity = MapDefaults.DEFAULT_CAPACITY
    }

    @JvmField
    val measureHolder = WidthCache(null)

    @JvmField
    val itemList = ArrayList<CharSequence>()

    @JvmField
    var firstIndex: Int = -1

    @JvmField
    var lastIndex: Int = -1

    @JvmField
    var selectedIndex: Int = -1

    /**
     * An index of -1 is resolved from [selectedIndex] and the relative position of the two states.
     */
    fun resolveSelectedIndex(
        index: Int,
        selectionState: RelativePosition,
        prevSelectionState: RelativePosition,
    ): Int {
        // Any index other than -1 is returned unchanged.
        if (index == -1) {
            // Ordinal 0 steps one before selectedIndex (5 gives 4), ordinal 1 returns
            // selectedIndex, and ordinal 2 keeps the -1. Any other ordinal throws
            // NoMatchingBranchException.
            when (SelectionMenuPositions.resolve(selectionState, prevSelectionState).ordinal) {
                0 -> return selectedIndex - 1
                1 -> return selectedIndex
                2 -> {}
                else -> throw NoMatchingBranchException()
            }
        }
        return index
    }
}
