/*
 * Continuation object holding the suspended state of DataConsumptionViewModel.refresh and
 * re-entering that call with itself when resumed.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshContinuation(
    private val `this$0`: DataConsumptionViewModel,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    public var `L$0`: Any? = null
    public var `Z$0`: Boolean = false
    public var label: Int = 0
    public var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit on label marks a resumption; Z$0 and L$0 hold a flag and an object value
        // kept across the suspension.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.refresh(false, this)
    }
}
