/*
 * Suspends until the bounds flow delivers its first map, then copies the current component list
 * into the drag-and-drop target and clears its waiting-for-bounds flag.
 */
package de.talvovio.meincongstar.features.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import androidx.compose.ui.geometry.Rect
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableState

internal suspend fun awaitInitialComponentBounds(
    debouncingComponentBoundsFlow: Flow<Map<String, Rect>>,
    dragAndDropTarget: DashboardDragAndDropTarget,
    currentComponents: MutableState<ImmutableList<DashboardScreen.ComponentItem>>
) {
    // The emitted map itself is discarded; only its arrival matters.
    debouncingComponentBoundsFlow.first()
    dragAndDropTarget.components = currentComponents.value
    dragAndDropTarget.isWaitingForBounds = false
}
