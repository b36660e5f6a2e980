package obfuscated

import de.talvovio.meincongstar.core.network.StandardErrorResponse

/**
 * The server's standard error body of a failed HTTP call, under the names its callers use
 * (see [ErrorResponseParser]).
 */
object ErrorResponses {
    @JvmStatic
    fun fromException(exception: Throwable?): StandardErrorResponse? = ErrorResponseParser.parse(exception)

    @JvmStatic
    fun fromThrowable(throwable: Throwable?): StandardErrorResponse? = ErrorResponseParser.parse(throwable)

    @JvmStatic
    fun toStandardError(error: Throwable?): StandardErrorResponse? = ErrorResponseParser.parse(error)
}
