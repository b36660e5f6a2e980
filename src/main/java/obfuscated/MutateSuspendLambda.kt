package obfuscated

/**
 * Runs [block] as the current entry of [owner] while holding the owner's lock.
 */
internal suspend fun <R> TaskScope.mutateStraight(
    owner: PriorityMutex,
    priority: MutationPriority,
    block: suspend () -> R
): R {
    // Requires a job in the coroutine context; without one this throws before any entry is
    // claimed.
    val entry = PriorityMutex.Entry(priority, coroutineContext[TaskJob.KEY]!!)
    PriorityMutex.claim(owner, entry)
    val lock = owner.lock
    lock.acquire()
    try {
        return block()
    } finally {
        try {
            // Clear the current entry unless another one has already replaced it
            val current = owner.currentEntry
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
        } finally {
            // The nested finally releases the lock even if clearing the entry throws.
            lock.release(null)
        }
    }
}
