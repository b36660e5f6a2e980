/*
 * Runs suspending mutation blocks one at a time under a mutex. Starting a mutation cancels the
 * current one unless that one has higher priority, in which case the newcomer fails with
 * CancellationException. Both mutate variants share the atomic reference to the current request.
 */
package obfuscated

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@StabilityMarker
class MutationQueue {
    private val currentMutation: AtomicReference<MutationRequest?> = AtomicReference(null)
    private val mutex = Mutex()

    suspend fun mutate(
        priority: MutationPriority,
        block: (suspend () -> Unit)
    ) = coroutineScope {
        // The request holds this coroutineScope's Job, so a later supersede cancels this block
        // whether it is waiting or running.
        val request = MutationRequest(priority, coroutineContext[Job]!!)
        supersede(request)
        mutex.withLock {
            try {
                block()
            } finally {
                // Clear only if still ours; a newer request that superseded this one must stay
                // current.
                currentMutation.compareAndSet(request, null)
            }
        }
    }

    suspend fun <T> mutateWithValue(value: T, priority: MutationPriority, block: suspend (T) -> Unit) = coroutineScope {
        val request = MutationRequest(priority, coroutineContext[Job]!!)
        supersede(request)
        mutex.withLock {
            try {
                block(value)
            } finally {
                currentMutation.compareAndSet(request, null)
            }
        }
    }

    private class MutationRequest(val priority: MutationPriority, val job: Job)

    /**
     * Cancel any currently running mutation and replace it with the provided request if its
     * priority is the same or higher.
     *
     * @throws CancellationException if a mutation with a higher priority was in progress.
     */
    private fun supersede(request: MutationRequest) {
        while (true) {
            val toCancel = currentMutation.get()

            if (toCancel != null && request.priority < toCancel.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }

            // compareAndSet fails if another caller swapped in a request meanwhile, and the loop
            // then rechecks priority against that one; equal priority supersedes.
            if (currentMutation.compareAndSet(toCancel, request)) {
                toCancel?.job?.cancel(PreemptedException())
                return
            }
        }
    }
}
