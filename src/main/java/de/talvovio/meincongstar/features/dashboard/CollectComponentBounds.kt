/*
 * Hands each bounds map from the flow to a ComponentBoundsCollector for the given target,
 * suspending until the flow ends or the coroutine is cancelled.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.Flow

internal suspend fun collectComponentBounds(
    debouncingComponentBoundsFlow: Flow<Map<String, Rect>>,
    dragAndDropTarget: DashboardDragAndDropTarget
) {
    return debouncingComponentBoundsFlow.collect(
        ComponentBoundsCollector(
            dragAndDropTarget
        )
    )
}
