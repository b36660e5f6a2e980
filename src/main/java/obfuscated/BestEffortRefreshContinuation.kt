/*
 * Continuation for ScheduleStore2.bestEffortRefresh: on resume it keeps the result, sets the top
 * bit of label, and calls that method again with this continuation.
 */
package obfuscated

internal class BestEffortRefreshContinuation(private val outer: ScheduleStore2, completion: BaseContinuation?
) : BaseContinuation(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    public var label: Int = 0
    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the top bit of label is the only change made before bestEffortRefresh is
        // re-entered.
        label = label or Int.MIN_VALUE
        return outer.bestEffortRefresh(null, this)
    }
}
