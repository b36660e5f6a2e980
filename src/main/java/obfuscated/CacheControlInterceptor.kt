package obfuscated

import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.CacheControl
import retrofit2.adapter.rxjava.HeaderUtils
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Retained
class CacheControlInterceptor @Inject constructor(val clock: Clock) :
    Interceptor {

    /**
     * All paths that we want to enable client caching for.
     */
    val cacheablePathPatterns = listOf(
        "/contracts/\\d+",
        "/customers/\\d+",
        "/dataconsumption",
        "/message-board/messages",
        "/contracts",
        "/winback",
        "/bills",
        "/permissions",
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val path = request.url.encodedPath
        // The ".*" prefix combined with a full match means the path must end with a pattern. For
        // example, "/api/contracts/42" matches, but "/api/contracts/42/details" matches none.
        if (cacheablePathPatterns.any { Regex(".*$it").matches(path) }) {
            try {
                val now = ZonedDateTime.now(clock)
                val dateString = DateTimeFormatter.RFC_1123_DATE_TIME.format(now)
                val modifiedHeaders = response.newBuilder().apply {
                    header("Date", dateString)
                    header("Last-Modified", dateString)
                    removeHeader("Pragma")
                    removeHeader("Expires")
                    val cacheControlHeader = response.header("Cache-Control")
                    val maxAge = HeaderUtils.getCacheControlDirective("max-age", cacheControlHeader)
                    // A max-age supplied by the server is kept. Only a missing or empty directive
                    // is replaced.
                    if (maxAge.isNullOrEmpty()) {
                        header("Cache-Control", CacheControl.Builder().run {
                            // Converting seconds to seconds gives 2147483647, which is not above
                            // Int.MAX_VALUE, so the header becomes max-age=2147483647.
                            maxAge(TimeUnit.SECONDS.toSeconds(Int.MAX_VALUE.toLong()).let {
                                if (it <= Int.MAX_VALUE) it.toInt()
                                else Int.MAX_VALUE
                            }, TimeUnit.SECONDS)
                            build().toString()
                        })
                    }
                }.build()
                return modifiedHeaders
            } catch (e: Exception) {
                Timber.e(e, "Unable to set CacheControl header as required!")
            }
        }
        return response
    }
}
