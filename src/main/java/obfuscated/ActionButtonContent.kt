/*
 * Shows a dialog whose body is built by actionButtonContent from the stored size, text, selection
 * and icon values, and passes onClick as the dismiss request, so dismissing the dialog invokes it.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ActionButtonContent(
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier.Companion,
    private val width: Int,
    private val text: String,
    private val minWidth: Int,
    private val minHeight: Int,
    private val selected: Boolean,
    private val elevated: Boolean,
    private val leadingIcon: Function0<Unit>,
    private val trailingIcon: Function0<Unit>
) {
    @Composable
    fun Content() {
        // The single enabled flag fills both boolean slots of the dialog properties.
        val p = SettingsFlags(4, enabled, enabled)
        obfuscated.BasicDialog(
            onDismissRequest = onClick,
            properties = p,
            content = actionButtonContent(modifier, width, text, minWidth, minHeight, selected, elevated, leadingIcon, trailingIcon)
        )
    }
}
