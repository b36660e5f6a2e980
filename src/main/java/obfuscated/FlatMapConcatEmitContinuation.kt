/*
 * Continuation for a suspending emit on ContinuationCollector. On resume it stores the result,
 * sets label's sign bit and calls owner.emit again with a null value and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlatMapConcatEmitContinuation(
    private val owner: ContinuationCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var local0: Any? = null

    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
