/*
 * Continuation that resumes a suspended SuspendingTimeSource call: it stores the resumed result,
 * sets label's sign bit, and calls createEmptyRange(0L, 0L) again with itself.
 */
package obfuscated

internal class ExitAlwaysFlingContinuation(
    val owner: SuspendingTimeSource,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var savedLong: Long = 0L

    var savedObject: Any? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.createEmptyRange(0L, 0L, this)
    }
}
