/*
 * Launches a child coroutine that loops over gestures, giving each one a pointer-event scope tied
 * to the observer and calling awaitLongDownAndDrag.
 */
package obfuscated

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Detects down and drag gestures and reports them to [observer].
 */
internal suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(observer: GestureListener) {
    // coroutineScope suspends the caller until the launched loop finishes.
    coroutineScope {
        launch {
            forEachGesture {
                awaitPointerEventScope {
                    withGestureScope(observer = observer) {
                        awaitLongDownAndDrag()
                    }
                }
            }
        }
    }
}
