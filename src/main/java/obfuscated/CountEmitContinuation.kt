/*
 * Continuation for the owner's suspending emit. It stores the resumed result, sets the sign bit of
 * label, and re-enters emit with itself.
 */
package obfuscated

class CountEmitContinuation(
    val owner: PredicateSuspendCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var reason: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
