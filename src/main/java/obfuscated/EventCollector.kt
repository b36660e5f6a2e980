/*
 * Forwards contract events to a ContractEventHandler: Selected and Removed events reach their
 * handlers, and all other events are ignored.
 */
package obfuscated

class EventCollector<T>(
    val collector: ContractEventHandler
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        when (val event = value as ContractEvent) {
            is ContractEvent.Selected -> {
                collector.handleSelected(event.contract)
            }
            is ContractEvent.Removed -> {
                collector.handleRemoved(event.contract)
            }
            else -> {}
        }
    }
}
