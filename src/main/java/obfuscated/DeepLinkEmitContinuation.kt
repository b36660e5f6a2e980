/*
 * Stores the state of a suspended MapNotNullCollector.emit call, and re-enters emit when the
 * coroutine resumes.
 */
package obfuscated

/**
 * Continuation responsible for the execution of [MapNotNullCollector.emit].
 */
@DebugMetadata(
    c = "com.example.selfcare.features.contract.ContractViewModel\$handleDeepLinkWebTarget\$\$inlined\$mapNotNull\$1\$2",
    f = "ContractViewModel.kt",
    l = [221],
    m = "emit",
)
class DeepLinkEmitContinuation1(
    private val outer: MapNotNullCollector,
    completion: Continuation?,
) : ContinuationImpl(
    completion,
) {
    var result: Any? = null

    var label: Int = 0

    var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label but keeps its lower bits, marking this object before emit is
        // re-entered.
        this.label = this.label or Int.MIN_VALUE
        return this.outer.emit(null, this)
    }
}
