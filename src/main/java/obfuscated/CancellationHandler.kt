/*
 * Wraps a stored no-argument callback as a handler that ignores its Throwable.
 */
package obfuscated

private class CancellationHandler protected constructor() : Function1<Throwable?, Unit> {

    lateinit var onCanceled: () -> Unit

    override fun invoke(cause: Throwable?) {
        onCanceled()
    }
}
