/*
 * Puts a dialog built from the priority's name into dialogContent, which winbackIcon follows; a
 * null name leaves the current dialog as it is.
 */
package de.talvovio.meincongstar.features.dashboard

import de.talvovio.meincongstar.core.dialog.DialogPriority
import obfuscated.Logger

internal fun DashboardViewModel.showDialogIfRequired(dialog: DialogPriority) {
    Logger.info("Dialog Airship: showDialogIfRequired: dialog: $dialog")

    dialog.name?.also { name ->
        dialogContent.value = name.createDialog()
    }
}
