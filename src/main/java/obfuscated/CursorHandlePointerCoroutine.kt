/*
 * Launches two child coroutines in the receiver scope: one runs TextFieldCursorCoroutine with
 * observer, the other runs TextFieldCursorHandleEffect with manager.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal fun CoroutineScope.cursorHandlePointerCoroutine(
    pointerInput: DragGestureScope,
    observer: GestureListener,
    manager: TextSelectionManager
) {
    // UNDISPATCHED runs each body at once on the caller's thread, up to its first suspension.
    launch(start = CoroutineStart.UNDISPATCHED) {
        obfuscated.TextFieldCursorCoroutine(observer)
    }
    launch(start = CoroutineStart.UNDISPATCHED) {
        obfuscated.TextFieldCursorHandleEffect(manager)
    }
}
