/*
 * Continuation state for the owner's uploadPending. Fields l0 to l5 hold values kept across
 * suspension, and label records the resume point. Each resume stores the result, marks label and
 * calls uploadPending again with null and this continuation.
 */
package obfuscated

internal class UploadPendingContinuation(private val owner: ChannelUpdateBatcher, completion: ResumableContinuation?) : ResumableContinuation(completion) {
    internal var l0: Any? = null
    internal var l1: Any? = null
    internal var l2: Any? = null
    internal var l3: Any? = null
    internal var l4: Any? = null
    internal var l5: Any? = null
    internal var label: Int = 0
    internal var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = label or Int.MIN_VALUE
        return owner.uploadPending(null, this)
    }
}
