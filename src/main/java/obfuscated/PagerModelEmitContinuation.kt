package obfuscated

import kotlin.coroutines.Continuation

// Continuation used while the pager model's mapped flow collector suspends in emit
class PagerModelEmitContinuation(
    val collector: PagerModelMapCollector,
    completion: Continuation<Any?>
) : SuspendContinuation(completion) {
    var savedValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    /**
     * Sets the sign bit of label to mark a resumed call, then re-enters emit with this
     * continuation to continue from the saved state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
