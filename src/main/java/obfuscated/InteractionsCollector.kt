/*
 * Collector that tracks presses still in progress. A press is added, and a release or cancel
 * removes its matching press. hasInteractions then shows whether any presses remain.
 */
package obfuscated

import java.util.ArrayList

private class InteractionsCollector<T>(val interactions: ArrayList<Interaction>, val hasInteractions: MutableState<Boolean>) : ValueSink<T> {

    override suspend fun emit(value: T) {
        // A value that is not an Interaction throws ClassCastException. Other Interaction types
        // skip the when but still refresh the flag.
        val interaction = value as Interaction
        when (interaction) {
            is PressEvent.Pressed -> interactions.add(interaction)
            is PressEvent.Released -> interactions.remove(interaction.press)
            is PressEvent.Canceled -> interactions.remove(interaction.press)
        }
        hasInteractions.value = interactions.isNotEmpty()
    }
}
