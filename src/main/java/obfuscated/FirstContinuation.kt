/*
 * Holds resume state for FlowHelper.first: it stores the result, sets the label's sign bit, then
 * calls first again.
 */
package obfuscated

internal class FirstContinuation<T>(completion: TaskContinuation) : ContinuationBase(completion) {
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowHelper.first(null, this)
    }
}
