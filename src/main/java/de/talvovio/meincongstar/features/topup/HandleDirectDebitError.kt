/*
 * Reports a failed direct debit status check: logs the standardised cause or the raw error, then
 * shows a dialog offering retry and dismiss.
 */
package de.talvovio.meincongstar.features.topup

import de.talvovio.meincongstar.R
import obfuscated.Logger
import obfuscated.ErrorResponses

internal suspend fun TopUpViewModel.handleDirectDebitError(error: Throwable) {
    val cause = ErrorResponses.toStandardError(error)
    Logger.e("Error loading topUpStatus: ${cause ?: error}")
    showErrorDialog(
        message = cause?.errorText ?: resources.getString(R.string.top_up_direct_debit_generic_error),
        negativeText = R.string.dialog_negative,
    )
}
