/*
 * Holds the suspended state of the backend resolution call. On resume it stores the result, sets
 * the label's sign bit, and re-enters the resolver method with null arguments and this object.
 */
package obfuscated

/**
 * Continuation class for the backend resolution method of [DeepLinkResolver].
 */
internal class DoResolveViaTalvovioBackendContinuation(
    private val resolver: DeepLinkResolver,
    completion: ContinuationBase?
) : ContinuationBase(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return resolver.doResolveViaTalvovioBackend(null, null, null, null, this)
    }

}
