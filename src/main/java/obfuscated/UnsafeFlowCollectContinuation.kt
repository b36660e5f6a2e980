/*
 * Continuation for LZ2's collect that keeps its label and saved locals between suspensions.
 * invokeSuspend stores the result and sets the label's top bit, so that collect treats the call as
 * a resume of this continuation.
 */
package obfuscated

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__BuildersKt\$asFlow\$\$inlined\$unsafeFlow\$3", f = "Builders.kt", m = "collect", l = [114])
@ClassMarkerAnnotation
class UnsafeFlowCollectContinuation(
    val `this$0`: LZ2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0

    var `L$1`: Any? = null

    var `L$0`: Any? = null

    var result: Any? = null

    override fun invokeSuspend(v: Any?): Any? {
        this.result = v
        this.label = this.label or 0x80000000.toInt()
        return this.`this$0`.collect(null, this)
    }
}
