/*
 * Stores the resumed value, flags the resume in the label's sign bit and re-enters
 * mouseSelectionBtf2 with this frame so it can continue.
 */
package obfuscated

internal class MouseSelectionContinuation2(
    completion: CoroutineContinuation?
) : ContinuationFrame(completion) {
    var result: Any? = null
    var label = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mouseSelectionBtf2(null, null, null, null, this)
    }
}
