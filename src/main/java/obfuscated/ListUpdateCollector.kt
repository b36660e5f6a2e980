/*
 * Keeps a snapshot list of the interactions now in progress: hover enter, focus, press and drag
 * start events are added, and their matching end or cancel events remove the start object they
 * point to.
 */
package obfuscated

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

internal class ListUpdateCollector<T>(
    val items: SnapshotStateList<Interaction>
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Interaction types not listed fall through without change, and removing a start that is
        // not in the list leaves the list as it is.
        when (value) {
            is HoverInteraction.Enter -> items.add(value)
            is HoverInteraction.Exit -> items.remove(value.enter)
            is FocusInteraction.Focus -> items.add(value)
            is FocusInteraction.Unfocus -> items.remove(value.focus)
            is PressInteraction.Press -> items.add(value)
            is PressInteraction.Release -> items.remove(value.press)
            is PressInteraction.Cancel -> items.remove(value.press)
            is DragInteraction.Start -> items.add(value)
            is DragInteraction.Stop -> items.remove(value.start)
            is DragInteraction.Cancel -> items.remove(value.start)
        }
    }
}
