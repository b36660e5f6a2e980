package obfuscated

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] which forwards all [emit]ed values to [target] if they are of type
 * [ChildEvent.Forwarded], otherwise does nothing.
 */
class ChildCollector<T>(
    @JvmField val target: FlowCollector<ChildEvent.Forwarded>
) : FlowCollector<T> {

    /**
     * Other values are dropped. Forwarded ones suspend until target's emit returns.
     */
    override suspend fun emit(value: T) {
        if (value is ChildEvent.Forwarded) {
            target.emit(value)
        }
    }
}
