/*
 * Keeps the suspended state of AnimationUtils2.animateWithTarget: two float slots and two object
 * slots for saved locals, a label for the resume point, and the last result.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class SnapAnimateContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var f0 = 0f
    var f1 = 0f
    var l0: Any? = null
    var l1: Any? = null
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label, so 1 becomes -2147483647, before re-entering
        // animateWithTarget with this object as its continuation.
        label = label or Int.MIN_VALUE
        return AnimationUtils2.animateWithTarget(null, 0f, 0f, null, null, null, this)
    }
}
