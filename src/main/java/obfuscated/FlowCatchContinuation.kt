/*
 * Continuation frame for the owner's collect. It keeps two saved locals, a label and the last
 * result. On resume it sets the label's sign bit, then re-enters owner.collect with a null
 * collector and this frame.
 */
package obfuscated

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt\$catch\$\$inlined\$unsafeFlow\$1", f = "Errors.kt", l = [112, 113], m = "collect")
@ClassMarker
class FlowCatchContinuation(
    @JvmField val owner: CatchFlow,
    completion: CoroutineContinuation<*>?
) : ContinuationBase(completion) {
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
        this.label = this.label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
