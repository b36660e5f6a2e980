/*
 * Reacts to a dismissal starting by clearing the fully-visible flag, then passing
 * causedByUserInteraction on to the state's onDismiss.
 */
package obfuscated

import androidx.compose.runtime.MutableState

private class NotificationDismissStartHandler(
    private val state: NotificationBarState?,
    private val contentIsFullyVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(causedByUserInteraction: Boolean) {
        contentIsFullyVisible.value = false
        // With a null state or a null onDismiss, only the visibility flag changes.
        state?.onDismiss?.invoke(causedByUserInteraction)
    }
}
