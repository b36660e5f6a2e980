/*
 * Launches three child coroutines in the receiver scope for a cursor handle: cursor-down handling,
 * cursor-up handling, and the main handle-gesture coroutine. UNDISPATCHED makes each one start at
 * once on the caller's thread, in that order, until its first suspension.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.cursorHandleGestureCollector(
    state: TextFieldSelectionState,
    dragGestureScope: DragGestureScope,
): Job {
    launch(start = CoroutineStart.UNDISPATCHED) { dragGestureScope.handleCursorDown(state) }
    launch(start = CoroutineStart.UNDISPATCHED) { dragGestureScope.handleCursorUp(state) }

    // Only this last Job is returned, so cancelling it stops the main gesture coroutine, while the
    // down and up handlers keep running as children of the scope.
    return launch(start = CoroutineStart.UNDISPATCHED) {
        CursorHandleGesturesCoroutine(dragGestureScope, state).invokeSuspend()
    }
}
