/*
 * Brings a remembered notification bar state and its visibility flag in line with an incoming
 * state. An old bar is hidden first and the dismiss animation duration is waited out before it is
 * cleared or replaced.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun updateNotificationBarVisibility(
    notificationBarState: NotificationBarState?,
    dismissAnimationDuration: Long,
    rememberedState: MutableState<NotificationBarState?>,
    rememberedVisible: MutableState<Boolean>
) {

    when {
        // Nothing incoming and nothing remembered: no change.
        notificationBarState == null && rememberedState.value == null -> Unit
        // First bar: store it and show it at once, with no delay.
        notificationBarState != null && rememberedState.value == null -> {
            rememberedState.value = notificationBarState
            rememberedVisible.value = true
        }
        // Bar removed: hide it, keep the old state through the delay, then clear it.
        notificationBarState == null && rememberedState.value != null -> {
            rememberedVisible.value = false
            delay(dismissAnimationDuration)
            rememberedState.value = null
        }
        else -> {
            // A bar is already shown, even an equal one: hide, wait, swap in the new state, show
            // again.
            rememberedVisible.value = false
            delay(dismissAnimationDuration)
            rememberedState.value = notificationBarState
            rememberedVisible.value = true
        }
    }
}
