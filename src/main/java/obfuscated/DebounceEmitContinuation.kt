/*
 * Continuation used when a debounced value's emit suspends: on resumption it stores the result and
 * calls owner.emit again with itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

@ContinuationMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__DelayKt\$debounceInternal\$1\$values\$1\$1",
    f = "Delay.kt", l = [204], m = "emit"
)
internal class DebounceEmitContinuation(
    private val owner: DebounceValueCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun continueWith(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so emit can tell a resumption from
        // a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
