/*
 * Holds the suspended state of a fetchESimStatusIfRequired call. On resume it stores the result
 * and sets the high bit of label. It then calls fetchESimStatusIfRequired again with null and
 * false, passing itself as the continuation.
 */
package obfuscated

internal class FetchESimStatusContinuation(
    private val owner: ContractDetailsViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var savedFlag: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The high bit marks a resumption of the running call.
        this.label = this.label or Int.MIN_VALUE
        return owner.fetchESimStatusIfRequired(null, false, this)
    }
}
