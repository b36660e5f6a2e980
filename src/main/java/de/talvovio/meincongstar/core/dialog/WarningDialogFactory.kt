/*
 * Supplies a new WarningDialog on every invoke, as a no-argument function object with no setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.WarningDialog

internal object WarningDialogFactory : Function0<WarningDialog> {
    override fun invoke(): WarningDialog {
        return WarningDialog()
    }

}
