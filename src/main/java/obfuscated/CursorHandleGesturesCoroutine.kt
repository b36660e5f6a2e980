/*
 * Suspending step that runs launchPressJob on the drag scope, passing a SelectionStateCallback
 * built around the text field selection state.
 */
package obfuscated

internal class CursorHandleGesturesCoroutine(
    private val dragScope: DragGestureScope,
    private val state: TextFieldSelectionState
) {

    suspend fun invokeSuspend() {
        TapGestureHelpers.launchPressJob(dragScope, null, null, SelectionStateCallback(state, 1), 7)
    }

}
