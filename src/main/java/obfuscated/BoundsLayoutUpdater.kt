/*
 * Stores a new map of component bounds on the grid state and rebuilds the grid's logical structure
 * from it. There is one grid item per component, and items are grouped into rows by identical top
 * coordinate. Placeholder items are inserted for wide gaps between neighbours and for any space
 * left before the rightmost edge of all items.
 */
package obfuscated

import java.util.TreeMap

internal class BoundsLayoutUpdater<T>(val grid: GridState) : ValueSink {
    override suspend fun emit(value: Any?) {
        val state = grid
        @Suppress("UNCHECKED_CAST")
        val bounds = value as Map<String, Rect3>
        AppLogger.debug(
            "Dragging or scrolling: setting new component bounds and triggering re-computation of the logical grid structure,\n" +
                "componentBounds=" + bounds
        )
        state.componentBounds = bounds

        // Each item keeps its component's position as its index. A component missing from the map
        // gets emptyComponentBounds, and the last flag is true when the component has subtitle
        // text.
        val items = state.components.mapIndexed { index, component ->
            val rect = bounds[component.description.key] ?: emptyComponentBounds
            GridState.GridItem(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
                index,
                component.description.subtitle?.text != null
            )
        }

        val maxRight = items.maxOfOrNull { it.right }
        val maxBb = maxRight ?: 0.0f

        // Rows form only on exact float equality of top, and the TreeMap orders them by ascending
        // top.
        val rows = items.groupBy { it.top }
        val treeMap = TreeMap(rows)

        val logicalStructure = ArrayList<List<GridState.GridItem>>()
        state.logicalStructure = if (treeMap.isEmpty()) {
            emptyList()
        } else {
            for (gridRow in treeMap.values) {
                // Fill the gaps between neighbouring items, and up to the widest row, with placeholder items
                val comparator = GridItemComparator<GridState.GridItem>()
                val sorted = gridRow.sortedWith(comparator)
                val rowItems = ArrayList<GridState.GridItem>()
                var predecessorGridItem: GridState.GridItem? = null
                for (nextGridItem in sorted) {
                    // A gap counts only when it exceeds spacing. With spacing 8 and a predecessor
                    // ending at 100, a next item at left 120 yields a placeholder from 101 to 120
                    // carrying the next item's index, while left 105 yields none.
                    if (predecessorGridItem != null && nextGridItem.left > predecessorGridItem.right + state.spacing) {
                        rowItems.add(
                            GridState.GridItem(
                                left = predecessorGridItem.right + 1,
                                top = predecessorGridItem.top,
                                right = nextGridItem.left,
                                bottom = predecessorGridItem.bottom,
                                index = nextGridItem.index
                            )
                        )
                    }
                    rowItems.add(nextGridItem)
                    predecessorGridItem = nextGridItem
                }
                // maxBb is the largest right edge of any item, or 0 with none. With maxBb 300 and
                // spacing 8, a row ending at 250 gets a trailing placeholder from 251 to 300 with
                // index one past its last item, while a row ending at 295 gets none.
                if (predecessorGridItem != null && predecessorGridItem.right < maxBb - state.spacing) {
                    rowItems.add(
                        GridState.GridItem(
                            left = predecessorGridItem.right + 1,
                            top = predecessorGridItem.top,
                            right = maxBb,
                            bottom = predecessorGridItem.bottom,
                            index = predecessorGridItem.index + 1
                        )
                    )
                }
                logicalStructure.add(rowItems)
            }
            logicalStructure
        }
    }
}
