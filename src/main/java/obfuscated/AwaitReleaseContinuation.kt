/*
 * Holds the state of a suspended awaitRelease call; on resumption it stores the result, sets the
 * label's sign bit and calls pressScope.awaitRelease again with itself.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class AwaitReleaseContinuation(
    private val pressScope: PressScope,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE

        return pressScope.awaitRelease(this)
    }
}
