/*
 * Tracks in-progress interactions in the given list. Start events are added, and end or cancel
 * events remove the start event they refer to.
 */
package obfuscated

/**
 * Collector that updates a list based on the latest interaction types.
 */
internal class SetUpdateCollector<T>(
    @JvmField val interactions: MutableTargetList
) : ValueSink<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Interactions of any other type are ignored. Removal only works if the end or cancel
        // event carries the same start object that was added.
        when (value) {
            is UiEvent.Started -> interactions.add(value)
            is UiEvent.Ended -> interactions.remove(value.start)
            is UiEvent.Cancelled -> interactions.remove(value.start)
            is GestureEvent.Started -> interactions.add(value)
            is GestureEvent.Ended -> interactions.remove(value.start)
            is GestureEvent.Cancelled -> interactions.remove(value.start)
        }
    }

}
