/*
 * Builds a Cache-Control header value by joining the given directives with commas;
 * CacheControl.build passes its arguments on to createCacheControl unchanged.
 */
package de.talvovio.meincongstar.shared.network

/**
 * A Cache-Control request header value from the given directives; null ones are left out.
 */
fun createCacheControl(
    maxAgeSeconds: Int? = null,
    minFreshSeconds: Int? = null,
    maxStaleSeconds: Int? = null,
    onlyIfCached: Boolean = false
): String = listOfNotNull(
    maxAgeSeconds?.let { "max-age=$it" },
    minFreshSeconds?.let { "min-fresh=$it" },
    maxStaleSeconds?.let { "max-stale=$it" },
    "only-if-cached".takeIf { onlyIfCached }
).joinToString(",")

object CacheControl {
    // E.g. maxAgeSeconds 60 and onlyIfCached true give "max-age=60,only-if-cached"; with no
    // arguments the result is an empty string.
    fun build(
        maxAgeSeconds: Int? = null,
        minFreshSeconds: Int? = null,
        maxStaleSeconds: Int? = null,
        onlyIfCached: Boolean = false
    ): String = createCacheControl(maxAgeSeconds, minFreshSeconds, maxStaleSeconds, onlyIfCached)
}
