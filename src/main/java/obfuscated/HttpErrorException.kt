/*
 * Exception that carries an HTTP status code, an error code and an optional reason alongside its
 * message.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
@DataClassAnnotation
open class HttpErrorException(
    message: String?,
    val httpErrorCode: Int,
    val errorCode: String,
    val errorReason: String?,
) : Exception(message) {
    /**
     * Equality needs the same runtime class and matching errorCode and message; httpErrorCode and
     * errorReason are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || javaClass != other.javaClass) return false

        other as HttpErrorException

        if (errorCode != other.errorCode || message != other.message) return false

        return true
    }

    /**
     * Hash follows equals: 31 times errorCode's hash plus message's hash, or plus 0 when message
     * is null.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
