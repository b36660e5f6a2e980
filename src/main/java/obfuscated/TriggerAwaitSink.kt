/*
 * Waits on target each time the emitted value is the Trigger signal and returns at once for other
 * signals. A value that is not a Signal fails the cast.
 */
package obfuscated

internal class TriggerAwaitSink<T>(
    @JvmField val target: Awaitable,
) : ValueSink<T> {
    override suspend fun emit(value: T) {
        val isRunning = (value as SignalSource.Signal) == SignalSource.Signal.Trigger
        if (isRunning) {
            target.await()
        }
    }
}
