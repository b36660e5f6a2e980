/*
 * Resumable state for collector.onSubscription: it stores the latest result and calls that method
 * again with itself as the continuation.
 */
package obfuscated

// Continuation for the suspending SubscribedFlowCollector.onSubscription
internal class SubscribedFlowCollectorContinuation(
    @JvmField val collector: SubscribedFlowCollector<Any?>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, e.g. label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return collector.onSubscription(this)
    }
}
