package obfuscated

internal val undefined = ResumeToken("UNDEFINED")
private val reusableClaimed = ResumeToken("REUSABLE_CLAIMED")

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> Continuation<T>.resumeCancellableWith(
    result: Result<T>,
) {
    when (this) {
        is DispatchedContinuation -> {
            // Computed once and shared by the dispatched path and the in-place path.
            val state = result.toState()
            // Dispatching stores the state and cancellable mode first, so the continuation reads
            // them when it runs.
            if (dispatcher.isDispatchNeeded(context)) {
                _state = state
                // 1 is the cancellable resume mode
                resumeMode = 1
                dispatcher.dispatch(context, this)
            } else {
                // Runs in place on the thread's event loop, or is queued there if an unconfined loop is already active
                executeUnconfined(state, 1) {
                    // Skips resuming when the continuation was cancelled before it ran.
                    if (!resumeCancelled(state)) {
                        resumeUndispatchedWith(result)
                    }
                }
            }
        }
        else -> resumeWith(result)
    }
}
