package de.talvovio.meincongstar.features.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import obfuscated.ComponentBounds

internal fun CoroutineScope.startComponentBoundsCollection(
    debouncingComponentBoundsFlow: Flow<Map<String, ComponentBounds>>,
    dragAndDropTarget: DashboardDragAndDropTarget
) {
    // Runs in its own coroutine so the caller does not block; it stops when the scope is
    // cancelled.
    launch {
        collectComponentBounds(
            debouncingComponentBoundsFlow,
            dragAndDropTarget,
        )
    }
}
