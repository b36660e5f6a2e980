package de.talvovio.meincongstar.shared.network

import kotlin.jvm.JvmOverloads

/**
 * Builds a Cache-Control header value from the given directives.
 *
 * @param maxAge The maximum age, in seconds, of the cache entry.
 * @param maxStale The maximum stale age, in seconds, the cached response can be stale to be valid
 * for the client.
 * @param staleWhileRevalidate The cached response can be stale for a certain period of time in
 * seconds while revalidate, this allows the returned response to be immediately stale and the cache
 * update deferred.
 * @param onlyIfCached When set to `true`, the `only-if-cached` directive is added.
 */
@JvmOverloads
fun buildHeader(
        maxAge: Int? = null,
        maxStale: Int? = null,
        staleWhileRevalidate: Int? = null,
        onlyIfCached: Boolean = false
): String {

    if (maxAge != null) require(maxAge <= Int.MAX_VALUE) {
        "Provided value for maxAge is too large, the maximum value is ${Int.MAX_VALUE}"
    }
    if (maxStale != null) require(maxStale <= Int.MAX_VALUE) {
        "Provided value for maxStale is too large, the maximum value is ${Int.MAX_VALUE}"
    }
    if (staleWhileRevalidate != null) require(staleWhileRevalidate <= Int.MAX_VALUE) {
        "Provided value for staleWhileRevalidate is too large, the maximum value is ${Int.MAX_VALUE}"
    }

    // The directive order here is fixed. Null ages are dropped, and only-if-cached appears only
    // when true. Example: maxAge = 60, onlyIfCached = true gives "max-age=60,only-if-cached".
    return listOf(
            "max-age" to maxAge,
            "max-stale" to maxStale,
            "stale-while-revalidate" to staleWhileRevalidate,
            "only-if-cached" to onlyIfCached
    ).mapNotNull {
        when (val value = it.second) {
            is Int -> "${it.first}=$value"
            is Boolean -> if (value) it.first else null
            else -> null
        }
    }.joinToString(",")
}

/**
 * Same as buildHeader with only-if-cached always left out.
 */
fun buildHeaderFromAges(maxAge: Int?, maxStale: Int?, staleWhileRevalidate: Int?) =
        buildHeader(maxAge, maxStale, staleWhileRevalidate, false)
