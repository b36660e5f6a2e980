/*
 * Supplies the composable body of a TalvovioProgressDialog. On a non-skipped pass it renders
 * ProgressDialog with the dialog's message. It also builds a new ShowDismissCallback bound to that
 * same dialog, so dismissal always acts on the constructor's dialog.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.compose.runtime.Composer
import obfuscated.ProgressDialogOptions

internal class ProgressDialogContent(
    private val dialog: TalvovioProgressDialog
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((int and 11) != 2 || !composer.skipping) {
            ProgressDialog(
                dismissCallback = ShowDismissCallback(dialog),
                message = dialog.message,
                options = ProgressDialogOptions(true, false),
                composer = composer,
                changed = 384,
                repeatableCount = 0
            )
        } else {
            // Skipping the group leaves the previously emitted dialog in place.
            composer.skipToGroupEnd()
        }
    }
}
