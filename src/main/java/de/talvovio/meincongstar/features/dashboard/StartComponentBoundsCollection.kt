/*
 * Runs bounds collection in a new child coroutine of the receiver scope, so this returns at once
 * and collection stops when that scope is cancelled.
 */
package de.talvovio.meincongstar.features.dashboard

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun CoroutineScope.startComponentBoundsCollection(
    debouncingComponentBoundsFlow: Flow<Map<String, Rect>>,
    dragAndDropTarget: DashboardDragAndDropTarget
) {
    launch {
        collectComponentBounds(
            debouncingComponentBoundsFlow,
            dragAndDropTarget,
        )
    }
}
