/*
 * Starts a new press. Any press still recorded first gets a matching Release and is cleared, then
 * a Press stamped with pressTime is emitted and recorded. A null interactionSource skips the emits
 * but still updates the stored press.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun tapPressInteraction(
    pressedInteraction: MutableState<UiEvent.Press?>,
    pressTime: Long,
    interactionSource: UiEventSource?,
) {
    pressedInteraction.value?.let { oldValue ->
        val interaction = UiEvent.Release(
            press = oldValue,
        )
        interactionSource?.emit(interaction)
        pressedInteraction.value = null
    }
    val interaction = UiEvent.Press(pressTime)
    interactionSource?.emit(interaction)
    pressedInteraction.value = interaction
}
