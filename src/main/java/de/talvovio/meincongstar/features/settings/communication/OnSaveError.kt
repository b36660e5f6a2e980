/*
 * Handles a failed permissions save by logging a warning and showing the generic error dialog,
 * with Retry as the primary action and Close as the secondary one.
 */
package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.meincongstar.R
import obfuscated.DialogButton
import obfuscated.DialogState
import obfuscated.Logger

internal fun CommunicationSettingsViewModel.onSaveError(error: Throwable) {
    Logger.warn("Error while saving the permissions: $error")
    dialogState.value = DialogState.Dialog(
        label = R.string.error_dialog_message,
        primary = DialogButton(
            action = DialogAirship.Retry,
        ),
        secondary = DialogButton(
            action = DialogAirship.Close,
        ),
    )

}
