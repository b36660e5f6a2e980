/*
 * Supplies a new PromptDialog on every invoke, as a file-private no-argument function object.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.PromptDialog

private object PromptDialogFactory : Function0<PromptDialog> {
    override fun invoke(): PromptDialog {
        return PromptDialog()
    }

}
