/*
 * Drag event listener contract. Press, release, drag start, drag stop and cancel default to
 * no-ops; only handleEvent must be implemented.
 */
package obfuscated

interface TouchCallbacks {
    fun onPress(dragEventWrapper: DragEventWrapper) {
    }


    fun onRelease(dragEventWrapper: DragEventWrapper) {
    }


    fun onDragStarted(dragEventWrapper: DragEventWrapper) {
    }


    fun onDragStopped(dragEventWrapper: DragEventWrapper) {
    }


    fun onCancel(dragEventWrapper: DragEventWrapper) {
    }


    fun handleEvent(dragEventWrapper: DragEventWrapper): Boolean
}
