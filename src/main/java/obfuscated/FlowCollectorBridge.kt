/*
 * Routes interaction values to the owner: UI events go to press handling or to a pending queue,
 * and every other interaction goes to a state layer handler created on first use.
 */
package obfuscated

@GeneratedMarker
private class FlowCollectorBridge<T>(
    @JvmField val owner: ComposeState,
    @JvmField val scope: WorkScope
) : ValueSink<InputInteraction> {
    override suspend fun emit(value: InputInteraction) {
        // UI events are handled at once when the owner is ready, otherwise queued.
        if (value is UiEvent) {
            if (owner.hasSize) {
                owner.handlePress(value)
            } else {
                owner.pending.add(value)
            }

            return
        }

        var eventHandler = owner.stateLayer
        // The handler is created once, the owner is relaid out, and then the handler is stored, so
        // later interactions reuse the same handler.
        if (eventHandler == null) {
            eventHandler = StateLayerHandler(owner.colorProvider, owner.bounded)
            LayoutUtils.relayoutIfNeeded(owner)
            owner.stateLayer = eventHandler
        }

        eventHandler.handleInteraction(value, scope)
    }
}
