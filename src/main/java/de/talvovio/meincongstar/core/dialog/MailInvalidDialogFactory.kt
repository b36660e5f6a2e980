/*
 * Supplies a new MailInvalidDialog on every invoke, as a no-argument function object that takes no
 * setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.MailInvalidDialog

internal object MailInvalidDialogFactory : Function0<MailInvalidDialog> {
    override fun invoke(): MailInvalidDialog {
        return MailInvalidDialog()
    }

}
