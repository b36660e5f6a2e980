/*
 * Holds suspension state for the owner's collectSuspend. On resume it stores the incoming result,
 * sets the sign bit of label, and re-enters collectSuspend with itself as the continuation.
 */
package obfuscated

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__BuildersKt\$asFlow\$\$inlined\$unsafeFlow\$4", f = "Builders.kt", l = [114], m = "collect")
@GeneratedMarker
public class FlowCollectContinuation(
    private val owner: SuspendingIteratorCollector,
    xp: Continuation<*>,
) : ContinuationImpl(xp) {

    public var l0: Any? = null
    public var l1: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.collectSuspend(null, this)
    }
}
