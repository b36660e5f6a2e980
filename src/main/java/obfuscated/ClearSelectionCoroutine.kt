/*
 * Waits for a pointer down in the main pass. The block runs only if u.a returns false for that
 * down in the initial pass and owner.g() returns null.
 */
package obfuscated

import androidx.compose.foundation.gestures.u
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun GestureScope.onClearSelectionRequested(
    owner: SelectionManager,
    block: () -> Unit
) {
    val down = UtilityObject.awaitDown(this, PointerEventPass.Main)
    val consumed =
        u.a(this, down, PointerEventPass.Initial)
    if (!consumed) {
        // Only run the block when the owner reports nothing
        if (owner.g() == null) {
            block()
        }
    }
}
