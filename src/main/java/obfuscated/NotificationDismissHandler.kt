/*
 * Clears the fully-visible flag, then forwards the user-action flag to the bar state's onDismiss
 * if present.
 */
package obfuscated

internal class NotificationDismissHandler(
    private val notificationBarState: NotificationBarState?,
    private val contentIsFullyVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(userAction: Boolean) {
        contentIsFullyVisible.value = false
        notificationBarState?.onDismiss?.invoke(userAction)
    }
}
