/*
 * Turns a failed OTP request into an error shown by RequestOtpViewModel.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.StandardErrorResponse

internal fun RequestOtpViewModel.handleOtpRequestError(throwable: Throwable) {
    val error: StandardErrorResponse? = throwable.toStandardErrorResponse()
    // Only the reason duplicate_call shows the server's error text; a null error or any other
    // reason passes null.
    when (error?.errorReason) {
        "duplicate_call" -> showError(error?.errorText)
        else -> showError(null)
    }
}
