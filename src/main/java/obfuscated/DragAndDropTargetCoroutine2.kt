/*
 * Updates a drag-and-drop target only after the call on the bounds flow returns. The components
 * are read from the state at that moment, not when the function is called. If that call throws or
 * is cancelled, neither field of the target changes, so isPending stays as it was.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

internal suspend fun DragAndDropTargetCoroutine2(
    debouncingComponentBoundsFlow: Flow<Map<String, OF6>>,
    dragAndDropTarget: DashboardDragAndDropTarget,
    currentComponents: MutableState<SubListView<DashboardFragment.AddableComponentItem>>,
) {
    // suspends on the bounds flow before the target is updated
    debouncingComponentBoundsFlow.n()
    dragAndDropTarget.components = currentComponents.value
    dragAndDropTarget.isPending = false
}
