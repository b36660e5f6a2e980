/*
 * Receives lists of actions, republishes each one on the store's action flow, and for dispatch
 * actions opens or clears the session ID in the store's state. A null list does nothing.
 */
package obfuscated

import java.util.UUID

@GeneratedMarker
internal class ActionProcessor<T>(
    val store: FeedViewModel,
) : ValueSink {
    override suspend fun <T> emit(value: T) {
        processUpdates(value as List<Action>?)
    }

    suspend fun processUpdates(updates: List<Action>?) {
        updates?.let { actions ->
            for (action in actions) {
                // Emission comes first, so subscribers see every action, dispatch or not.
                store.actions.emit(action)

                if (action !is Action.Dispatch) continue

                when (action.type) {
                    SessionEventType.SESSION_START -> {
                        store._state.update { _s ->
                            val s = _s
                            // Each session start replaces any current ID with a new random UUID
                            // string.
                            s.copy(appSessionID = UUID.randomUUID().toString())
                        }
                    }
                    SessionEventType.SESSION_STOP -> {
                        store._state.update { _s ->
                            val s = _s
                            s.copy(appSessionID = null)
                        }
                    }
                }
            }
        }
    }
}
