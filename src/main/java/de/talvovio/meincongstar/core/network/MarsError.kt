/*
 * Exception type for backend errors that carries an error code string (default "0"), an optional
 * reason and an HTTP status, each set only through a constructor. Equality and hashing look only
 * at the error code and the message.
 */
package de.talvovio.meincongstar.core.network

import retrofit2.HttpException

open class MarsError : Exception {
    var errorCode = "0"
        private set
    var errorReason: String? = null
        private set
    var httpErrorCode = 0
        private set

    /** The backend's error code as a number (0 when it sent none). */
    val code: Int get() = errorCode.toIntOrNull() ?: 0

    /**
     * Uses the parsed code, so a non-numeric errorCode hashes like 0; errorCode "404" with a null
     * message gives 404 * 31 = 12524.
     */
    override fun hashCode(): Int {
        return code * 31 + (message?.hashCode() ?: 0)
    }

    constructor(message: String?, errorCode: String) : super(message) {
        this.errorCode = errorCode
    }

    constructor(message: String?) : super(message)

    constructor(message: String?, error: Throwable?) : super(message, error)

    constructor(message: String?, errorCode: String, errorReason: String?, httpErrorCode: Int = 0) : super(message) {
        this.errorCode = errorCode
        this.errorReason = errorReason
        this.httpErrorCode = httpErrorCode
    }

    /**
     * The HttpException becomes the cause and, through Exception(Throwable), its toString()
     * becomes the message; errorCode stays "0".
     */
    constructor(error: HttpException) : super(error) {
        httpErrorCode = error.code()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals a plain MarsError.
        if (other == null || javaClass != other.javaClass) return false
        val marsError = other as MarsError
        if (errorCode != marsError.errorCode) return false
        // errorReason and httpErrorCode are ignored here.
        return if (message != null) message == marsError.message else marsError.message == null
    }
}
