/*
 * Selects the items whose index lies in an inclusive range, adds them to a copy of a base list and
 * sorts the combined list with a shared comparator.
 */
package obfuscated

import java.util.ArrayList

public object IndexRangeFilter {
    public val indexComparator: ConfigSetting = ConfigSetting(10)

    // Copies initialItems, adds every item whose index lies in [startIndex, endIndex] and sorts the result.
    public fun filterByIndexRange(
        startIndex: Int,
        endIndex: Int,
        items: ArrayList<IndexedItem>,
        initialItems: List<IndexedItem>,
    ): List<IndexedItem> {
        // An empty items list gives an empty result, even when initialItems holds entries.
        return if (items.isEmpty()) {
            emptyList()
        } else {
            val selectedLevels: MutableList<IndexedItem> = initialItems.toMutableList()
            for (level in items) {
                val idx = level.index
                // Example: with range 2..4 and item indexes 1, 2, 4 and 5, only the items at 2 and
                // 4 are added.
                if (startIndex <= idx && idx <= endIndex) {
                    selectedLevels.add(level)
                }
            }
            selectedLevels.sortWith(indexComparator)
            selectedLevels
        }
    }
}
