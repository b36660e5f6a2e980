/*
 * Runs block with receiver while holding the lock taken from the mutex, after handing the mutex a
 * mutator built from the priority and the current job. The nested finally blocks release the lock
 * even when block or the cleanup loop throws.
 */
package obfuscated

internal suspend fun CoroutineScopeProvider.mutateWithContinuation(
    priority: MutatePriority,
    mutex: MutatorMutex,
    block: suspend (Any?) -> Any?,
    receiver: Any?,
): Any? {
    // The !! throws a NullPointerException when the coroutine context holds no TaskJob.
    val job = coroutineContext[TaskJob.KEY]!!
    val mutator = MutatorMutex.Mutator(priority, job)
    mutex.a(mutator)
    val lock = mutex.b
    lock.lock()
    try {
        return block(receiver)
    } finally {
        try {
            // Clear the current mutator only if it is still ours
            while (!mutex.a.compareAndSet(mutator, null) && mutex.a.get() == mutator) {
            }
        } finally {
            lock.unlock(null)
        }
    }
}
