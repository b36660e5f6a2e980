package de.talvovio.meincongstar.core.network

import androidx.annotation.Keep
import obfuscated.HttpErrorException

@Keep
data class StandardErrorResponse(
    val errorCode: String,
    val errorText: String?,
    val errorReason: String?
) {
    /**
     * Status code is always 0 because this body has no HTTP status; errorText becomes the message.
     */
    fun toMarsError(): HttpErrorException = HttpErrorException(
        message = errorText,
        httpErrorCode = 0,
        errorCode = errorCode,
        errorReason = errorReason
    )
}
