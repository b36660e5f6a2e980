/*
 * Completion handler that releases its owner from the MutatorScope for any cause, null included.
 */
package obfuscated

private class CancellableOwnerHandler(private val mutatorScope: MutatorScope, private val owner: Any?) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        mutatorScope.release(owner)
    }
}
