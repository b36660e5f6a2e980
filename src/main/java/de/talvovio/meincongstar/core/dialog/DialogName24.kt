package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.PushNotificationDialog

/**
 * Creates a new PushNotificationDialog instance on every invoke, never reused.
 */
private object DialogName24 : Function0<PushNotificationDialog> {
    override fun invoke(): PushNotificationDialog {
        return PushNotificationDialog()
    }

}
