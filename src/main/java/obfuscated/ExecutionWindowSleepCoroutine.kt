package obfuscated

/**
 * Sleeps for [duration] using the owner's sleeper.
 */
internal class ExecutionWindowSleepCoroutine(private val owner: ResetOwner, private val duration: Long) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The scope is unused; the delay comes only from duration and the owner's sleeper.
        Sleeper.sleep(owner.sleeper, duration)
    }
}
