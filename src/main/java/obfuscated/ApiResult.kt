package obfuscated

import okhttp3.ResponseBody

/**
 * One API call's outcome in the form the models read it: the raw HTTP response (status, headers),
 * the parsed body of a successful response (or a value taken from it), and the error body
 * otherwise. Made from a Retrofit Response or an HttpResult.
 */
class ApiResult<T>(
    val rawResponse: okhttp3.Response,
    val body: T?,
    val errorBody: ResponseBody?,
) {
    companion object {
        fun <T> of(response: retrofit2.Response<T>): ApiResult<T> =
            ApiResult(response.raw(), response.body(), response.errorBody())

        fun <T> of(result: HttpResult<T>): ApiResult<T> = ApiResult(result.httpResponse, result.body, result.errorBody)

        fun <T, R> of(response: retrofit2.Response<T>, map: (T) -> R): ApiResult<R> =
            ApiResult(response.raw(), response.body()?.let(map), response.errorBody())

        fun <T, R> of(result: HttpResult<T>, map: (T) -> R): ApiResult<R> =
            ApiResult(result.httpResponse, result.body?.let(map), result.errorBody)
    }
}
