/*
 * Resumption state for AutomationRemoteDataSubscriber's processConstraints: invokeSuspend saves
 * the result's value, sets label's top bit, and returns whatever the accessor returns when called
 * with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessConstraintsContinuation(
    private val remoteDataSubscriber: AutomationRemoteDataSubscriber,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return AutomationRemoteDataSubscriber.`access$processConstraints`(remoteDataSubscriber, null, this)
    }
}
