/*
 * Runs pre-drag and drag tracking concurrently for one observer; UNDISPATCHED starts each
 * immediately, and coroutineScope returns only once both finish.
 */
package obfuscated

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun DragGestureScope.detectDownAndDragGesturesWithObserver(
    observer: GestureListener
) {
    coroutineScope {
        launch(start = CoroutineStart.UNDISPATCHED) {
            trackPreDragGestures(observer)
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            trackDragGestures(observer)
        }
    }
}
