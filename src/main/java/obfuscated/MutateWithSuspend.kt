/*
 * Runs a suspending block on a receiver inside a coroutine scope. It first registers a mutation
 * id, built from the priority and the current Job, with the mutator mutex. Nested finally blocks
 * clear that id before a(null) is called on the mutex's b.
 */
package obfuscated

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

internal suspend fun <T, R> mutateWithSuspend(
    priority: Id5,
    mutatorMutex: MutatorMutex,
    block: suspend T.() -> R,
    receiver: T
): R = coroutineScope {
    val currentJob = coroutineContext[Job]!!
    val mutationId = MutatorMutex.a(priority, currentJob)

    MutatorMutex.a(mutatorMutex, mutationId)
    val mutex = mutatorMutex.b
    mutex.c()
    try {
        try {
            receiver.block()
        } finally {
            val currentMutation = mutatorMutex.a
            while (
                !currentMutation.compareAndSet(mutationId, null) &&
                currentMutation.get() === mutationId
            ) {
                // Retry until this mutation is cleared or another one has replaced it.
            }
        }
    } finally {
        // The outer finally runs after the mutation is cleared, even when the block throws.
        mutex.a(null)
    }
}
