package obfuscated

private class CancelOnCompletion(
    private val request: CancelableRequest
) : (Throwable?) -> Unit {
    /**
     * Cancels whatever the cause, including a null cause on normal completion.
     */
    override fun invoke(cause: Throwable?) {
        request.cancel()
    }
}
