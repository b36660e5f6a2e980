/*
 * Builds a comma-separated Cache-Control header value from optional max-age, max-stale and
 * only-if-cached directives, leaving out null numbers and a false flag.
 */
package obfuscated

public object CacheControlBuilder {

    @JvmStatic
    public fun toCacheControlHeader(maxAge: Int? = null, maxStale: Int? = null, onlyIfCached: Boolean = false): String {
        return listOf(
            "max-age" to maxAge,
            "max-stale" to maxStale,
            "only-if-cached" to onlyIfCached
        )
            .filter { it.second != null }
            .map {
                // An Int becomes name=value and a true flag becomes the bare name, so maxAge 60
                // with onlyIfCached true gives max-age=60,only-if-cached, and all defaults give an
                // empty string.
                when (val value = it.second!!) {
                    is Int -> "${it.first}=$value"
                    is Boolean -> if (value) it.first else null
                    else -> null
                }
            }
            .filterNotNull()
            .joinToString(",")
    }

}
