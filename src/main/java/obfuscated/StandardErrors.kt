package obfuscated

import com.google.gson.Gson
import com.google.gson.JsonParseException
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import retrofit2.HttpException

/** The backend's standard error body of a failed call, or null when there is none to read. */
fun Throwable.parseStandardError(): StandardErrorResponse? {
    val body = (this as? HttpException)?.response()?.errorBody()?.string() ?: return null
    return try {
        Gson().fromJson(body, StandardErrorResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
