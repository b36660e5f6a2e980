/*
 * Hands out cancellable handles for continuations. A plain continuation gets a fresh handle. A
 * shared continuation first has its reusable slot claimed atomically, so a handle stored there
 * earlier can be reset and reused. completeWith attaches a disposer that runs when the handle is
 * cancelled.
 */
package obfuscated

object ContinuationKt {
    @JvmStatic
    fun completeWith(handle: CancellableHandle<*>, disposer: Disposer) {
        handle.invokeOnCancel(DisposeOnCancel(disposer))
    }

    @JvmStatic
    fun <T> tryAcquire(continuation: Continuation2<T>): CancellableHandle<T> {
        // Only SharedContinuation carries a reusable slot, so any other continuation gets a new
        // handle at once.
        if (continuation !is SharedContinuation) return CancellableHandle(1, continuation)
        val shared = continuation
        var result: CancellableHandle<T>? = null
        var existing: CancellableHandle<T>? = null
        // Spins until the slot is claimed. An empty slot is marked CLAIMED. A stored handle is
        // swapped for CLAIMED by compare-and-set and taken. CLAIMED or a Throwable makes the loop
        // read the slot again until it changes.
        while (true) {
            val h = SharedContinuation.reusableUpdater
            val state = h.get(shared)
            if (state == null) {
                h.set(shared, ContinuationMarkers.CLAIMED)
                break
            }
            if (state is CancellableHandle<*>) {
                if (h.compareAndSet(shared, state, ContinuationMarkers.CLAIMED)) {
                    @Suppress("UNCHECKED_CAST")
                    existing = state as CancellableHandle<T>
                    break
                }
            } else {
                if (state === ContinuationMarkers.CLAIMED || state is Throwable) {
                    // read the state again
                } else {
                    // Any other value in the slot is an error and is named in the message.
                    throw IllegalStateException(HashUtils2.prefixed(state, "Inconsistent state "))
                }
            }
        }
        if (existing != null) {
            val lock = CancellableHandle.stateUpdater
            val state = lock.get(existing)
            // A handle whose state is CompletedState with a non-null resume token is detached and
            // replaced. Any other state is reused: its decision field is rewritten and its state
            // reset to ActiveState.
            if (state !is CompletedState || state.resumeToken == null) {
                CancellableHandle.decisionUpdater.set(existing, 536870911)
                lock.set(existing, ActiveState)
                result = existing
            } else {
                existing.detach()
            }
            if (result != null) {
                return result
            }
        }
        // Reached when the slot was empty or the stored handle was detached.
        return CancellableHandle(2, continuation)
    }
}
