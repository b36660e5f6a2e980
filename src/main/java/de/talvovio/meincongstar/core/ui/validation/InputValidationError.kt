/*
 * Carries an input validation failure as a MarsError with message, error code, reason and HTTP
 * status.
 */
package de.talvovio.meincongstar.core.ui.validation

import de.talvovio.meincongstar.core.network.MarsError

/**
 * A null errorCode reaches MarsError as "0".
 */
class InputValidationError(
    override val message : String,
    errorCode : String?,
    errorReason : String?,
    httpErrorCode : Int
) : MarsError(
    message,
    errorCode ?: "0",
    errorReason,
    httpErrorCode
) {
    override fun toString(): String {
        return "InputValidationError(message='$message', errorCode='$errorCode', errorReason='$errorReason', httpErrorCode='$httpErrorCode')"
    }
}
