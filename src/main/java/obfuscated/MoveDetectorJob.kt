/*
 * Watches pointer events in the given pass and calls onMove with the first pointer's position on
 * each Move, Enter or Exit event. Repeated positions are skipped, and the loop stops once the
 * given context is no longer active.
 */
package obfuscated

private suspend fun AwaitPointerEventScope.detectMoves(
    currentContext: CoroutineScope2,
    pointerEventPass: PointerEventPass,
    onMove: (NoopBudget) -> Unit
) {
    var prevValue: NoopBudget? = null
    if (isActiveJob(currentContext)) {
        while (true) {
            val pointerEvent = awaitPointerEvent(pointerEventPass)
            when (pointerEvent.actionType) {
                PointerEventType.Move, PointerEventType.Enter, PointerEventType.Exit -> {
                    // Only the first pointer's position is reported
                    val currentPosition = pointerEvent.pointers.first().position
                    // There is no previous value at first, so the first event is always reported.
                    // An Enter followed by a Move at the same position gives one callback.
                    val newPosition =
                        NoopBudget(currentPosition).takeIf { currentPosition != prevValue?.packedValue }
                    if (newPosition != null) {
                        prevValue = newPosition
                        onMove(newPosition)
                    }
                }
            }
            // Activity is checked after each event, so cancellation takes effect only after the
            // next pointer event arrives.
            if (!isActiveJob(currentContext)) {
                return
            }
        }
    }
}
