/*
 * Holds the suspended state of ContactChannelsProvider.onFetch. On resume it stores the result,
 * sets the top bit of label and re-enters onFetch. A non-suspended outcome is wrapped in Result.
 */
package obfuscated

internal class OnFetchContinuation(
    @JvmField val `this$0`: ContactChannelsProvider,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = `this$0`.onFetch(null, this)
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
