package obfuscated

import de.talvovio.meincongstar.features.dashboard.DashboardDragAndDropTarget

/** Orders the cells of one grid row from left to right. */
class ComponentOrder : Comparator<DashboardDragAndDropTarget.GridCell> {
    override fun compare(a: DashboardDragAndDropTarget.GridCell, b: DashboardDragAndDropTarget.GridCell) = a.left.compareTo(b.left)
}
