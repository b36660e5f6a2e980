package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.WarningDialog

/**
 * Creates a new WarningDialog instance on every invoke, never reused.
 */
internal object DialogName20 : Function0<WarningDialog> {
    override fun invoke(): WarningDialog {
        return WarningDialog()
    }

}
