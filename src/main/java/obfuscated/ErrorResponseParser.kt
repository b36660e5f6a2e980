package obfuscated

import com.google.gson.Gson
import com.google.gson.JsonParseException
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import retrofit2.HttpException

/**
 * Reads the server's standard error body (errorCode, errorText, errorReason) from a failed HTTP call.
 */
object ErrorResponseParser {

    /** The parsed error body, or null when the error is no HTTP error or its body is not one. */
    @JvmStatic
    fun parse(throwable: Throwable?): StandardErrorResponse? {
        val body = (throwable as? HttpException)?.response()?.errorBody()?.string() ?: return null
        return try {
            Gson().fromJson(body, StandardErrorResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
