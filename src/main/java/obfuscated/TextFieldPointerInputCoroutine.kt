/*
 * Suspend function object that passes the captured gesture scope to the controller's pointer input
 * handling; it ignores the coroutine scope.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class TextFieldPointerInputCoroutine(
    val thisSuspendingPointerInputModifierNode: DragGestureScope,
    val thisWith: TextFieldSelectionController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        thisWith.handlePointerInput(thisSuspendingPointerInputModifierNode)
    }

}
