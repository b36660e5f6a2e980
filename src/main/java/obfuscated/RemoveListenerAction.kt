/*
 * Callback that unregisters one listener from an elapsed timer's listener registry.
 */
package obfuscated

/**
 * Removes timer listener from timer.
 */
internal class RemoveListenerAction(
    private val listener: TimerTickListener,
    private val elapsedTimer: ElapsedTimer
) : Function0<Unit> {
    override fun invoke() {
        val registry = elapsedTimer.scope.listeners
        // Locks on the items list, so the removal cannot interleave with other code synchronized
        // on it.
        synchronized(registry.items) {
            registry.items.remove(listener)
        }
    }
}
