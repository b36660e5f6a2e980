/*
 * Opens an error dialog with the generic error text, offering dismiss as the positive action and
 * retry as the negative one.
 */
package de.talvovio.meincongstar.features.otp.validate

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.DialogButton

internal fun ValidateConfirmationCodeViewModel.showRetryErrorDialog() {
    dialogState.value =
        ContentState.ErrorState(
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss),
            negativeButton = DialogButton(R.string.dialog_retry, DialogAction.Retry)
        )
}
