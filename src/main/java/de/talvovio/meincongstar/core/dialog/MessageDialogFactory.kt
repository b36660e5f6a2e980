/*
 * Supplies a new MessageDialog on every invoke, as a file-private no-argument function object.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.MessageDialog

private object MessageDialogFactory : Function0<MessageDialog> {
    override fun invoke(): MessageDialog {
        return MessageDialog()
    }

}
