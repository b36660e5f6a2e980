/*
 * Publishes the latest component list to screen state, seeds the drag-and-drop target's list only
 * while it is not yet initialized, and installs a drag callback that forwards the reordered list
 * and increments a change counter.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList

internal fun initializeDragAndDropComponents(
    components: ImmutableList<DashboardScreen.ComponentItem>,
    dragAndDropTarget: DashboardDragAndDropTarget,
    currentComponents: MutableState<ImmutableList<DashboardScreen.ComponentItem>>,
    componentsDragged: (ImmutableList<DashboardScreen.ComponentItem>) -> Unit,
    componentsChangedTrigger: MutableIntState
) {
    currentComponents.value = components
    if (!dragAndDropTarget.componentsInitialized) {
        dragAndDropTarget.components = components
    }
    dragAndDropTarget.componentsDragCallback = {
        componentsDragged(it)
        componentsChangedTrigger.intValue++
    }
}
