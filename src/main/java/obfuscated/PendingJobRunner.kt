/*
 * Holds an optional pending observer. If one is set, runSuspend launches its removal on a
 * coroutine, and it always clears the field afterwards.
 */
package obfuscated

class PendingJobRunner<T> : aT4<T>() {
    @JvmField
    var pendingJob: LifecycleMediatorObserver? = null

    suspend fun runSuspend() {
        val pendingJob = this.pendingJob
        if (pendingJob != null) {
            CoroutineLauncher.f(NK4.a.T0(), PendingJobRemoval(pendingJob, null))
        }

        this.pendingJob = null
    }
}
