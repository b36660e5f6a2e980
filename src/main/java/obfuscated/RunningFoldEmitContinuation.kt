/*
 * Continuation frame that stores the resumed result, sets the sign bit of label and calls the
 * collector's emit again with itself.
 */
package obfuscated

import kotlin.coroutines.Continuation

internal class RunningFoldEmitContinuation(
    val state: RunningFoldCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationFrame(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The high bit tells emit that it is resuming this frame rather than starting fresh.
        this.label = this.label or Integer.MIN_VALUE
        return state.emit(null, this)
    }
}
