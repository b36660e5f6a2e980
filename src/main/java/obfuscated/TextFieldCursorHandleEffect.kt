/*
 * Suspends in tap detection on the pointer scope, passing two null callbacks and a
 * CursorHandleBlock for the selection manager.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputScope

internal class TextFieldCursorHandleEffect(
    private val pointerInput: PointerInputScope,
    private val manager: TextFieldSelectionManager
) {

    suspend fun invokeSuspend() {
        TapGestureHelpers.detectTapGestures(pointerInput, null, null, CursorHandleBlock(manager, 1))
    }
}
