/*
 * Holds a parsed error body and converts it to MarsError, passing the fields in text, code, reason
 * order.
 */
package de.talvovio.meincongstar.shared.network

import de.talvovio.meincongstar.core.network.MarsError

data class StandardErrorResponse(
    val errorCode: String,
    val errorText: String?,
    val errorReason: String?
) {

    fun toMarsError(): MarsError {
        return MarsError(errorText, errorCode, errorReason)
    }

}
