/*
 * Continuation object that holds the suspended state of PagerState.animateScrollToPage and
 * re-enters that call with itself when resumed.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnimateScrollContinuation(
    private val `this$0`: PagerState,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    /**
     * Float, int and object values kept across the suspension point, alongside the label and the
     * last result.
     */
    public var `F$0`: Float = 0f
    public var `I$0`: Int = 0
    public var `L$0`: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label lets animateScrollToPage tell this resumption apart from a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.animateScrollToPage(0, null, this)
    }
}
