/*
 * Keeps the state of a suspended ExperimentManager.resolveStatic call. On resume it stores the
 * result and sets the label's sign bit. It then re-enters resolveStatic with itself as the
 * continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation

/** Continuation of [ExperimentManager.resolveStatic]; holds its result and state label. */
internal class ResolveStaticContinuation(
    private val experimentManager: ExperimentManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ExperimentManager.resolveStatic(experimentManager, null, null, this)
    }
}
