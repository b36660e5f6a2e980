/*
 * Turns each emitted map of component id to rectangle into a logical grid on the drag-and-drop
 * target. Components are matched to bounds in list order. They are grouped into rows by identical
 * top edge, with rows sorted top to bottom and cells ordered by ComponentOrder. Gaps wider than
 * gridGap, and space short of the widest right edge, are filled with placeholder cells before the
 * rows replace the target's rows.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.ComponentOrder
import obfuscated.Logger

class ComponentBoundsCollector(private val dragAndDropTarget: DashboardDragAndDropTarget) :
    FlowCollector<Map<String, Rect>> {
    override suspend fun emit(value: Map<String, Rect>) {
        Logger.log(
            "Dragging: setting new component bounds and triggering re-computation of the logical grid structure,\ncomponentBounds=$value"
        )
        this.dragAndDropTarget.componentBounds = value

        val items = dragAndDropTarget.components
        val indexedRows = items
            .mapIndexed { index, item ->
                val componentBounds = value[item.description.id] ?: defaultComponentBounds

                DashboardDragAndDropTarget.GridCell(
                    left = componentBounds.left,
                    top = componentBounds.top,
                    right = componentBounds.right,
                    bottom = componentBounds.bottom,
                    index = index
                )
            }
        // This is the widest right edge of all cells, or 0 with no components, which also leaves
        // the grid empty.
        val maxRight = indexedRows.maxOfOrNull { it.right } ?: 0f
        // Rows are keyed by exact top value, so tops differing by any fraction form separate rows.
        val rows = indexedRows
            .groupBy { it.top }
            .toSortedMap()
            .values
            .map { it.sortedWith(ComponentOrder()) }
        val grid = mutableListOf<List<DashboardDragAndDropTarget.GridCell>>()
        // Fill horizontal gaps between cells, and the space up to the widest row, with placeholder cells
        for (row in rows) {
            val modifiedRow = mutableListOf<DashboardDragAndDropTarget.GridCell>()

            var prev: DashboardDragAndDropTarget.GridCell? = null
            for (item in row) {
                if (prev != null) {
                    // Example: with gridGap 8, prev.right 100 and item.left 150, a gap cell
                    // spanning 101 to 150 is added, carrying the next item's index.
                    if (item.left > this.dragAndDropTarget.gridGap + prev.right) {
                        modifiedRow.add(
                            DashboardDragAndDropTarget.GridCell(
                                left = prev.right + 1,
                                top = prev.top,
                                right = item.left,
                                bottom = prev.bottom,
                                index = item.index
                            )
                        )
                    }
                }
                modifiedRow.add(item)
                prev = item
            }
            if(prev != null) {
                // The trailing placeholder takes index prev.index + 1, the slot just after the
                // row's last component.
                if (prev.right < maxRight - this.dragAndDropTarget.gridGap) {
                    modifiedRow.add(
                        DashboardDragAndDropTarget.GridCell(
                            left = prev.right + 1,
                            top = prev.top,
                            right = maxRight,
                            bottom = prev.bottom,
                            index = prev.index + 1
                        )
                    )
                }
            }

            grid.add(modifiedRow)
        }

        this.dragAndDropTarget.rows = grid
    }
}
