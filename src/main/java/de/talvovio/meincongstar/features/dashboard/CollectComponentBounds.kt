package de.talvovio.meincongstar.features.dashboard

import kotlinx.coroutines.flow.Flow
import obfuscated.ComponentBounds

internal suspend fun collectComponentBounds(
    debouncingComponentBoundsFlow: Flow<Map<String, ComponentBounds>>,
    dragAndDropTarget: DashboardDragAndDropTarget
) {
    // Suspends for as long as the flow keeps emitting.
    return debouncingComponentBoundsFlow.collect(
        ComponentBoundsCollector(
            dragAndDropTarget
        )
    )
}
