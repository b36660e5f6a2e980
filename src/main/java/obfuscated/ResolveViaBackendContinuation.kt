/*
 * Holds the suspended state of a backend deep-link resolve: on resume it stores the result, sets
 * label's sign bit and calls the resolver again, passing null arguments and itself.
 */
package obfuscated

private class ResolveViaBackendContinuation(
    private val deepLinkResolver: DeepLinkResolver,
    completion: BaseContinuation
) : BaseContinuation(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return deepLinkResolver.resolveViaTalvovioBackend(null, null, null, null, this)
    }
}
