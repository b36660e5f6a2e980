/*
 * Continuation for WorkerWrapper.runWorker that carries a result, a label and two local slots. On
 * resume it stores the result, sets label's sign bit and calls runWorker again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RunWorkerContinuation(
    private val owner: WorkerWrapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var local0: Any? = null
    var local1: Any? = null
    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = label or Int.MIN_VALUE
        return owner.runWorker(this)
    }
}
