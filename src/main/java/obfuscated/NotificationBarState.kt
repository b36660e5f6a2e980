/*
 * Immutable data for a notification bar: text or a text resource, icon, colour, an optional owning
 * screen and a dismiss callback that is a no-op by default.
 */
package obfuscated

import androidx.compose.ui.graphics.Color

@AnnotationC
data class NotificationBarState(
    val message: String? = null,
    val messageResId: Int? = null,
    val contentDescriptionPrefixResId: Int,
    val iconId: Int,
    val iconColor: Color,
    val boundToScreen: String?,
    val onDismiss: (Any?) -> Unit = {},
) {
    // Returns a copy with only the callback replaced.
    fun withOnDismiss(onDismiss: (Any?) -> Unit): NotificationBarState {
        return copy(onDismiss = onDismiss)
    }
}
