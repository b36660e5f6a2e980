/*
 * Continuation frame that records the resumed value, flags the resume in the label's sign bit and
 * re-enters awaitConstraintsNotMet.
 */
package obfuscated

internal class AwaitConstraintsContinuation(
    completion: CoroutineContinuation?
) : ContinuationFrame(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return awaitConstraintsNotMet(null, null, this@AwaitConstraintsContinuation)
    }
}
