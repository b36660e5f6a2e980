/*
 * Supplies a new NoticeDialog on every invoke, as a file-private no-argument function object.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.NoticeDialog

private object NoticeDialogFactory : Function0<NoticeDialog> {
    override fun invoke(): NoticeDialog {
        return NoticeDialog()
    }

}
