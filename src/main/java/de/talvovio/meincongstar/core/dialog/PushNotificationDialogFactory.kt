/*
 * Supplies a new PushNotificationDialog on every invoke, as a file-private no-argument function
 * object that takes no setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.PushNotificationDialog

private object PushNotificationDialogFactory : Function0<PushNotificationDialog> {
    override fun invoke(): PushNotificationDialog {
        return PushNotificationDialog()
    }

}
