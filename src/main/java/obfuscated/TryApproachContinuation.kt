/*
 * Resumes ScrollFlingBehavior.tryApproach: it stores the result, sets the sign bit of label and
 * re-enters tryApproach with itself as the continuation and the other arguments null or zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TryApproachContinuation(
    internal val scrollFlingBehavior: ScrollFlingBehavior,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    internal var result: Any? = null

    internal var label: Int = 0

    override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return scrollFlingBehavior.tryApproach(null, 0f, 0f, null, this)
    }
}
