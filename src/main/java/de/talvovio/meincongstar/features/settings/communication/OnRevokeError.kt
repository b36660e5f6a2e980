/*
 * Handles a failed revoke of the UWG flag by logging a warning and showing the generic error
 * dialog, with RetryRevoke as the primary action and Close as the secondary one.
 */
package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.meincongstar.R
import obfuscated.DialogButton
import obfuscated.DialogState
import obfuscated.Logger

internal fun CommunicationSettingsViewModel.onRevokeError(error: Throwable) {
    Logger.warn("Error while saving UWG flag: $error")
    dialogState.value = DialogState.Dialog(
        label = R.string.error_dialog_message,
        primary = DialogButton(
            action = DialogAirship.RetryRevoke,
        ),
        secondary = DialogButton(
            action = DialogAirship.Close,
        ),
    )
}
