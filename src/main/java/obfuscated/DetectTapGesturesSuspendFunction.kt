/*
 * Suspend lambda invoked with a gesture scope and an offset. When an interaction source exists, it
 * builds a SelectionTapAction from the scope, the selection state, the raw offset and that source,
 * and hands it to CoroutineScopes.runUndispatched. When the source is null, nothing runs.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState\$detectTextFieldTapGestures\$2",
    f = "TextFieldSelectionState.kt",
    l = [ 503 ],
    m = "invokeSuspend"
)
internal class DetectTapGesturesSuspendFunction(
    private val interactionSource: DragHandler?,
    private val selectionState: TextFieldSelectionState
) : suspend (CoroutineDataPassSource, NoopBudget) -> Unit {

    override suspend fun invoke(gestureScope: CoroutineDataPassSource, offset: NoopBudget) {
        // The offset is reduced to its packed Long so that SelectionTapAction receives the raw
        // value.
        val longOffset: Long = offset.packedValue

        interactionSource?.let { src ->
            val suspendBlock = SelectionTapAction(gestureScope, selectionState, longOffset, src, null)
            CoroutineScopes.runUndispatched(suspendBlock)
        }
    }
}
