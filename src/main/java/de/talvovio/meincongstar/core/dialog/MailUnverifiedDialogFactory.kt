/*
 * Supplies a new MailUnverifiedDialog on every invoke, as a no-argument function object that takes
 * no setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.MailUnverifiedDialog

internal object MailUnverifiedDialogFactory : Function0<MailUnverifiedDialog> {
    override fun invoke(): MailUnverifiedDialog {
        return MailUnverifiedDialog()
    }

}
