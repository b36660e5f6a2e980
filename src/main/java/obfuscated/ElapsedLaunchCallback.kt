/*
 * Reads the value of a NoopBudget and launches a ClockDialPointerTapContinuation with it in the
 * host's coroutine scope.
 */
package obfuscated

internal class ElapsedLaunchCallback(private val host: ClockDialNode) :
    Lambda<Unit>(1), (NoopBudget) -> Unit {
    override operator fun invoke(timed: NoopBudget): Unit {
        val elapsedTime = timed.value
        CoroutineLauncher.launch(host.coroutineScope(),
            null,
            null,
            ClockDialPointerTapContinuation(host, elapsedTime, null),
            3)
    }
}
