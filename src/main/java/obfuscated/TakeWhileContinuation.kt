/*
 * Holds the resumable state of a suspended collect call on a TakeWhileFlow. spilledValue, label
 * and result persist between suspensions, and invokeSuspend stores the resume result before
 * calling collect again with itself as the continuation.
 */
package obfuscated

@ContinuationDebugInfo(
    c = "kotlinx.coroutines.flow.FlowKt__LimitKt\$takeWhile\$\$inlined\$unsafeFlow\$1",
    f = "Limit.kt",
    l = [123],
    m = "collect"
)
@ClassMarker
class TakeWhileContinuation(
    @JvmField val flow: TakeWhileFlow,
    completion: ContinuationHandle
) : ContinuationBase(completion) {
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering collect
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
