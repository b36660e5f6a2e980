/*
 * Invoking it builds an EventBatchDispatcher for owner and items, hands it to
 * CoroutineLauncher.runBlocking, and returns Unit once that call returns.
 */
package obfuscated

internal class LaunchBlockLambda(private val owner: ListenerRegistry, private val items: List<EventRecord>) : ArityLambda(0), () -> UnitValue {
    override fun invoke(): UnitValue {
        CoroutineLauncher.runBlocking(EventBatchDispatcher(owner, items, null))
        return UnitValue.INSTANCE
    }
}
