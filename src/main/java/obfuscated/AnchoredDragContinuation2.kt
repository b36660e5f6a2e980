/*
 * Suspended state of a coroutine step on an AnchoredDraggableState: it keeps the resumed value and
 * a label, and on resume branches on that label.
 */
package obfuscated

internal class AnchoredDragContinuation2(
    private val outer: AnchoredDraggableState<Any>,
    completion: ContinuationFrame
) : ContinuationFrame(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this frame as already in use, so the check below can reuse it
        // instead of wrapping it in a new one.
        label = label or Int.MIN_VALUE
        val continuation: AnchoredDragContinuation2
        val currentLabel = label
        // With the sign bit set, removing it recovers the real label and the frame is reused;
        // otherwise a fresh frame wraps this one.
        if (currentLabel and Int.MIN_VALUE != 0) {
            label = currentLabel - Int.MIN_VALUE
            continuation = this
        } else {
            continuation = AnchoredDragContinuation2(outer, this)
        }
        val pendingResult = continuation.result

        when (continuation.label) {
            0 -> {
                throwOnFailure(pendingResult)
                throw NullPointerException()
            }
            1 -> {
                try {
                    throwOnFailure(pendingResult)
                } catch (e: Throwable) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
        }
    }
}
