/*
 * Ends a stored text field press by emitting Release if the tap succeeded or Cancel if not, then
 * clears the stored press so it cannot be ended twice.
 */
package obfuscated

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

internal suspend fun tapPressTextFieldCoroutine(
    pressedInteraction: MutableState<PressInteraction.Press?>,
    success: Boolean,
    interactionSource: MutableInteractionSource?
) {
    // With no stored press there is nothing to end, so it returns at once.
    val pressInteraction = pressedInteraction.value ?: return
    val endInteraction = if (success) {
        PressInteraction.Release(pressInteraction)
    } else {
        PressInteraction.Cancel(pressInteraction)
    }
    interactionSource?.emit(endInteraction)
    pressedInteraction.value = null
}
