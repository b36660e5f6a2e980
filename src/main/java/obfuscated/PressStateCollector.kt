/*
 * Suspends while collecting the source's interactions with a ListChangeCollector3, which gets a
 * new, initially empty pending list and the isPressed state.
 */
package obfuscated

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

private class PressStateCollector(
    private val interaction: InteractionSource,
    private val isPressed: MutableState<Boolean>
) {
    suspend fun collect() {
        val pendingInteractions = mutableListOf<Interaction>()
        interaction.interactions.collect(ListChangeCollector3(pendingInteractions, isPressed))
    }
}
