package obfuscated

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

@Retained
@StableType
class CacheControlInterceptor @InjectConstructor constructor(@ClockQualifier val clock: AppClock) :
    GU3 {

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

    /**
     * Only cacheable paths get rewritten headers; all other responses pass through untouched.
     */
    override fun a(chain: aD6): JS6 {
        val request = chain.e
        val response = chain.b(request)
        val path = request.a.b()
        // Any listed pattern matched anywhere at the end of the path counts, so "/contracts" also
        // matches deeper paths ending in "/contracts".
        if (cacheablePathPatterns.any { Regex(".*$it").matches(path) }) {
            try {
                val now = ZonedDateTime.now(clock)
                val dateString = DateTimeFormatter.RFC_1123_DATE_TIME.format(now)
                // The response is rebuilt with Date and Last-Modified both set to the current
                // clock time, formatted as RFC 1123.
                val modifiedHeaders = response.h().apply {
                    d("Date", dateString)
                    d("Last-Modified", dateString)
                    f.f("Pragma")
                    f.f("Expires")
                    val cacheControlHeader = JS6.c("Cache-Control", response)
                    val maxAge = CacheControlParser.directive("max-age", cacheControlHeader)
                    // A server-supplied max-age is kept; only a missing or empty one is replaced.
                    if (maxAge.isNullOrEmpty()) {
                        d("Cache-Control", Lt0.a().run {
                            // The value is Int.MAX_VALUE seconds, about 68 years; the check caps
                            // it so the Long never overflows the Int field.
                            b = TimeUnit.SECONDS.toSeconds(Int.MAX_VALUE.toLong()).let {
                                if (it <= Int.MAX_VALUE) it.toInt()
                                else Int.MAX_VALUE
                            }
                            a().toString()
                        })
                    }
                }.b()
                return modifiedHeaders
            } catch (e: Exception) {
                oD8.a.e(e, "Unable to set CacheControl header as required!")
            }
        }
        return response
    }
}
