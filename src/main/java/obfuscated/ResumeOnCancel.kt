/*
 * On completion, resumes the continuation with the job's final state: a failure if it completed
 * exceptionally, otherwise the unwrapped value.
 */
package obfuscated

@GeneratedMarker
private class ResumeOnCancel<T>(
    @JvmField val continuation: CancellableHandle<T>
) : JobNode() {
    override fun handle(cause: Throwable?) {
        val state = job.state
        val result = if (state is CompletedExceptionally) {
            ResultUtils.failure(state.cause)
        } else {
            StateUnwrapper.unwrap(state)
        }
        continuation.resume(result)
    }
}
