package de.talvovio.meincongstar.features.dashboard

import obfuscated.ComponentsChangedTrigger
import obfuscated.ComponentsDropHandler
import obfuscated.StableList
import obfuscated.ValueHolder

/**
 * Keeps the latest list in currentComponents on every call, but only seeds the target once so an
 * in-progress drag order is not overwritten.
 */
private fun initializeDragAndDropComponents(
    components: StableList<DashboardScreen.ComponentItem>,
    dragAndDropTarget: DashboardDragAndDropTarget,
    currentComponents: ValueHolder<StableList<DashboardScreen.ComponentItem>>,
    componentsDragged: (StableList<DashboardScreen.ComponentItem>) -> Unit,
    componentsChangedTrigger: ComponentsChangedTrigger
) {
    currentComponents.value = components
    if (!dragAndDropTarget.componentsInitialized) {
        dragAndDropTarget.components = components
    }
    // The drop handler is replaced on each call so it always holds the current componentsDragged
    // and componentsChangedTrigger.
    dragAndDropTarget.componentsDragCallback =
        ComponentsDropHandler(
            3,
            componentsDragged,
            componentsChangedTrigger
        )
}
