/*
 * Dismisses a TalvovioProgressDialog only while it is showing. It clears the shared currentDialog
 * and runs every registered dismiss listener. It then marks the dialog not visible and resets the
 * activity's progress dialog ComposeView content.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.compose.ui.platform.ComposeView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.findActivity

internal class ShowDismissCallback(
    private val dialog: TalvovioProgressDialog
) : () -> Unit {
    override fun invoke() {
        if (dialog.isShowing) {
            TalvovioProgressDialog.currentDialog = null
            dialog.onDismissListeners.listeners.forEach { it.invoke() }
            dialog.isVisible = false
            val activity = dialog.context.findActivity()
            // If the context has no activity or the view is absent, the content reset is skipped.
            val composeView = activity?.findViewById<ComposeView>(R.id.progress_dialog_parent)
            composeView?.setContent(progressDialogContent)
        }
    }
}
