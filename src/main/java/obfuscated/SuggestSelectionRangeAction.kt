/*
 * Coroutine that asks platformSelectionBehaviors for a suggested selection for text at selection,
 * and applies it only if nothing has changed in the meantime. create copies the captured arguments
 * into a new instance for each completion, and invoke runs that copy. State 0 calls
 * suggestSelection and returns the suspended marker if it suspends. State 1 takes the resumed
 * result. Both paths then apply the checks below and return Unit.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState\$maybeSuggestSelectionRange\$1",
    f = "TextFieldSelectionState.kt",
    l = [1025],
    m = "invokeSuspend"
)
internal class SuggestSelectionRangeAction(
    val platformSelectionBehaviors: PathVerbMapping,
    private val text: CharSequence,
    private val selection: Long,
    private val selectionState: SelectionStateHolder,
    completion: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, completion), TwoArgFunction<CoroutineScopeLike, CoroutineContinuation<in Unit>, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return SuggestSelectionRangeAction(platformSelectionBehaviors, text, selection, selectionState, completion)
    }

    override fun invoke(p1: CoroutineScopeLike, p2: CoroutineContinuation<in Unit>): Any? {
        return (create(p1, p2) as SuggestSelectionRangeAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                // Set before suspending so that the resumed call lands in state 1 with the
                // suggestion as its result.
                label = 1
                outcome = platformSelectionBehaviors.suggestSelection(text, selection, this)
                if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
                    return outcome
                }
            }

            1 -> ResultChecks.throwOnFailure(outcome)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null result means no suggestion and leaves the selection untouched.
        val range = outcome as SelectionRange?
        val state = selectionState
        // Each check drops stale work: the state must not be blocked, the text must still equal
        // the text that was sent, and the selection must still equal the original one. Example: if
        // the user typed a character while the suggestion was pending, snapshot.text no longer
        // equals text and the suggestion is discarded.
        if (!state.blocked && range != null) {
            val snapshot = state.textState.snapshot()
            if (snapshot.text == text) {
                val currentSnapshot = selectionState.textState.snapshot()
                if (SelectionRange.same(currentSnapshot.selection, selection)) {
                    val latestSnapshot = selectionState.textState.snapshot()
                    val suggested = range.packedValue
                    // Selecting is skipped when the suggestion already matches the current
                    // selection. Snapshots are read afresh at each step rather than reused.
                    if (!SelectionRange.same(suggested, latestSnapshot.selection)) {
                        selectionState.textState.select(suggested)
                        return Unit
                    }
                }
            }
        }
        return Unit
    }
}
