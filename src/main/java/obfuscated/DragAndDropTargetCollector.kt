package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the collection of the debounced component bounds into [dragAndDropTarget].
 */
internal fun CoroutineScope.collectDragAndDropTarget(
    debouncingComponentBoundsFlow: Flow<Map<String, BoundsRect>>,
    dragAndDropTarget: DropTargetState,
) {
    // Collection runs until the scope is cancelled, and each map replaces the previous one whole.
    launch {
        debouncingComponentBoundsFlow.collect {
            dragAndDropTarget.componentBoundsMap = it
        }
    }
}
