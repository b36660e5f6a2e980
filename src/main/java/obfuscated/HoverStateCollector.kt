package obfuscated

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

/**
 * Collects the interactions of [interactionSource] and keeps [isHovered]
 * set while at least one hover is active.
 */
internal suspend fun HoverStateCollector(
    interactionSource: InteractionSource,
    isHovered: MutableState<Boolean>
) {
    // A list is used because several hovers can overlap. The state clears only when every Enter
    // has seen its Exit.
    val hoverInteractions = mutableListOf<HoverInteraction>()
    // collect suspends until the flow ends, so this must run in its own coroutine.
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is HoverInteraction.Enter -> hoverInteractions.add(interaction)
            is HoverInteraction.Exit -> hoverInteractions.remove(interaction.enter)
        }
        isHovered.value = hoverInteractions.isNotEmpty()
    }
}
