package obfuscated

import okhttp3.Headers
import okhttp3.ResponseBody

/**
 * The outcome of an API call that needs more than the parsed body: the raw HTTP response (status,
 * headers), the body parsed for a successful response, and the error body otherwise.
 */
class HttpResult<T>(
    val httpResponse: okhttp3.Response,
    val body: T?,
    val errorBody: ResponseBody?,
) {
    val headers: Headers get() = httpResponse.headers
}
