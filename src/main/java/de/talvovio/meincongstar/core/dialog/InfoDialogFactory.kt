/*
 * Supplies a new InfoDialog on every invoke, as a no-argument function object.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.InfoDialog

internal object InfoDialogFactory : Function0<InfoDialog> {
    override fun invoke(): InfoDialog {
        return InfoDialog()
    }

}
