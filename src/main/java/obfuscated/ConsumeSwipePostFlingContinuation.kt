/*
 * Resumes NestedFlingBehavior.onPostFling: it stores the delivered result, sets the label's high
 * bit and calls onPostFling again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConsumeSwipePostFlingContinuation(
    private val outer: NestedFlingBehavior,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Set by invokeSuspend just before onPostFling is re-entered.
     */
    var result: Result<Any?> = Result.success(null)

    // The high bit tells onPostFling that it is being resumed.
    var label: Int = 0

    var savedLong: Long = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Both Long arguments are 0L on this path.
        return outer.onPostFling(0L, 0L, this)
    }
}
