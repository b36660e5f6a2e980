/*
 * Tracks interactions still in progress: press and drag starts go into a snapshot list and leave
 * it when their release, stop or cancel arrives.
 */
package obfuscated

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

internal class ListChangeCollector2<T>(val `$changes`: SnapshotStateList<Interaction>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be an Interaction; anything else throws ClassCastException
        // here.
        val interaction: Interaction = value as Interaction
        val isPress: Boolean = interaction is PressInteraction.Press
        val list: SnapshotStateList<Interaction> = `$changes`
        if (isPress) {
            list.add(interaction)
        } else if (interaction is PressInteraction.Release) {
            // Release and cancel remove the original Press they refer to, not themselves; other
            // interaction types leave the list unchanged.
            list.remove(interaction.press)
        } else if (interaction is PressInteraction.Cancel) {
            list.remove(interaction.press)
        } else if (interaction is DragInteraction.Start) {
            list.add(interaction)
        } else if (interaction is DragInteraction.Stop) {
            list.remove(interaction.start)
        } else if (interaction is DragInteraction.Cancel) {
            list.remove(interaction.start)
        }
    }
}
