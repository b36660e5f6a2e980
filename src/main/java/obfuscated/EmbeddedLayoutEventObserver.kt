/*
 * Routes the given layout events through FilteredLayoutEvents into a StateFlowCollector bound to
 * the owner; observe suspends until that collection ends.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow

internal class EmbeddedLayoutEventObserver(
    private val events: Flow<ObservedLayoutEvent>,
    private val owner: EmbeddedLayout,
) {
    suspend fun observe() {
        FilteredLayoutEvents(events).collect(StateFlowCollector(owner))
    }
}
