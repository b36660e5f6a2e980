/*
 * Zero-argument callback that passes the captured dismiss handler, options and layout direction to
 * the dialog's updateDialogState.
 */
package obfuscated

import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

private class DialogShowLambda(
    private val dialog: EdgeToEdgeDialog,
    private val onDismissRequest: () -> Unit,
    private val properties: DialogOptions,
    private val layoutDirection: LayoutDirection
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        dialog.updateDialogState(onDismissRequest, properties, layoutDirection)
    }
}
