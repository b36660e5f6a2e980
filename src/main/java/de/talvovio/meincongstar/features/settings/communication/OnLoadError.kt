/*
 * Handles a failed settings load by logging the error and showing the generic error dialog, with
 * Confirm as the primary action and Cancel as the secondary one.
 */
package de.talvovio.meincongstar.features.settings.communication

import de.talvovio.meincongstar.R
import obfuscated.DialogButton
import obfuscated.DialogState
import obfuscated.Logger

internal fun CommunicationSettingsViewModel.onLoadError(error: Throwable) {
    Logger.error(error, "Error while fetching the communication settings: $error")
    dialogState.value = DialogState.Dialog(
        label = R.string.error_dialog_message,
        primary = DialogButton(
            action = DialogAirship.Confirm,
        ),
        secondary = DialogButton(
            action = DialogAirship.Cancel,
        ),
    )

}
