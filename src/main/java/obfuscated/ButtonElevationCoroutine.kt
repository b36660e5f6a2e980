/*
 * Mirrors an InteractionSource's interactions into a list the caller owns, so the list keeps only
 * the hover, focus, press and drag interactions still in progress. Each start event is appended,
 * and each matching end or cancel event removes the start object it carries. The collect call
 * suspends for as long as the flow keeps emitting, so it needs a coroutine of its own.
 */
package obfuscated

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/**
 * The list is changed in place and new starts go on the end, so its last element is the most
 * recent interaction still active.
 */
internal suspend fun InteractionSource.collectInteractions(interactions: MutableList<Interaction>) {
    this.interactions.collect { interaction ->
        when (interaction) {
            is HoverInteraction.Enter -> {
                interactions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                // Removal matches the exact Enter object, so an Exit whose Enter was never
                // recorded leaves the list unchanged.
                interactions.remove(interaction.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
            }
            is PressInteraction.Press -> {
                interactions.add(interaction)
            }
            is PressInteraction.Release -> {
                interactions.remove(interaction.press)
            }
            is PressInteraction.Cancel -> {
                // A cancelled press is cleared the same way as a released one.
                interactions.remove(interaction.press)
            }
            is DragInteraction.Start -> {
                interactions.add(interaction)
            }
            is DragInteraction.Stop -> {
                interactions.remove(interaction.start)
            }

            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
            }
        }
    }
}
