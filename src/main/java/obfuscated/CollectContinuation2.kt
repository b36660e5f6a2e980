/*
 * Holds the suspended state of an UnsafeFlow collect call: its label, saved locals and last
 * result. On resume it stores the result and calls outer.collect again with itself as the
 * continuation.
 */
package obfuscated

@ContinuationAnnotation(
    c = "kotlinx.coroutines.flow.FlowKt__BuildersKt\$asFlow\$\$inlined\$unsafeFlow\$7",
    f = "Builders.kt",
    l = [114],
    m = "collect",
)
@ReservedAnnotation
class CollectContinuation2(
    val outer: UnsafeFlow,
    completion: Continuation2?,
) : ContinuationImpl(completion) {
    var label: Int = 0

    var r0: Any? = null
    var r1: Any? = null
    var i0: Int = 0
    var i1: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this frame as resumed, so collect can tell it apart from a
        // fresh call.
        label = label or Int.MIN_VALUE
        return outer.collect(null, this)
    }
}
