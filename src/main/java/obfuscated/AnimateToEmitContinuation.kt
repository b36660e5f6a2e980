/*
 * Holds the suspended state of a collectMap call: on resume it stores the result, flags label and
 * calls collectMap again, passing itself as the continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

private class AnimateToEmitContinuation(
    private val mapCollector: MapCollector<Any>,
    completion: Continuation<Unit>
) : BaseContinuation(completion) {
    var savedValue: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, so the lower bits of label are
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return mapCollector.collectMap(null, this)
        throw NullPointerException()
    }
}
