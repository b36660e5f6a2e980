/*
 * Fetches the scope's TaskJob and runs runCoroutine on it, throwing if the context has none.
 */
package obfuscated

internal suspend fun WorkManagerCloseCoroutine(workManager: WorkManagerImpl) {
    val job = workManager.workManagerScope.coroutineContext.get(TaskJob.KEY)!! as TaskJob
    runCoroutine(job)
}
