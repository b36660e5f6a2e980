/*
 * Holds the suspended state of awaitHorizontalPointerSlopOrCancellation across a suspension point.
 * The result, label and saved locals live in these fields. On resume, the result is stored, the
 * label is marked and the function is re-entered with this continuation.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DragGestureSlopContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    /**
     * Selects the point at which the suspended function resumes.
     */
    var label: Int = 0

    /**
     * These fields keep values that must survive the suspension.
     */
    var owner0: Any? = null
    var owner1: Any? = null
    var slope0: Float = 0f
    var slope1: Float = 0f

    var owner2: Any? = null
    var owner3: Any? = null

    override fun invokeSuspend(owner1: Result<Any?>): Any? {
        this.result = owner1
        // The sign bit tells the state machine that this call resumes it.
        this.label = this.label or Int.MIN_VALUE
        return DragGestureDetector.awaitHorizontalPointerSlopOrCancellation(null, 0L, 0, null, this)
    }
}
