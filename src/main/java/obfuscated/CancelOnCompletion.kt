package obfuscated

/**
 * Cancels the [CancelableRequest] when invoked with a completion cause.
 */
internal class CancelOnCompletion(
    private val request: CancelableRequest,
) : LambdaBase<Unit>(1), Function1<Throwable?, Unit> {

    /**
     * Cancels on every completion, whether e is a failure or null.
     */
    override fun invoke(e: Throwable?) {
        request.cancel()
    }
}
