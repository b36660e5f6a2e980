package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Forwards each collected value to the sink while the scope is still active.
 */
internal class CollectIfActiveForwarder<T : Any?>(
    val scope: CoroutineScope,
    val handler: ActionSink,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        // The cast runs before the scope check, so a value that is not a SinkEvent throws even
        // when the scope is inactive.
        val event = value as SinkEvent
        if (scope.isActive) {
            handler.actions.collectIfActive(event)
        }
    }
}
