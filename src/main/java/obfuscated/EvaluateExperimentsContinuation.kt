/*
 * Resumption state for AutomationPreparer's evaluateExperiments: label and result are the only
 * stored state. invokeSuspend saves the result's value, sets label's top bit, and re-enters the
 * function through its accessor with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EvaluateExperimentsContinuation(
    private val automationPreparer: AutomationPreparer,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        val evaluateDefault = AutomationPreparer.`access$evaluateExperiments-0E7RQCE`(automationPreparer, null, null, this)
        // A suspension marker is passed up unchanged, and any other value is wrapped in
        // Result.success.
        return if (evaluateDefault === COROUTINE_SUSPENDED) evaluateDefault else Result.success(evaluateDefault)
    }
}
