package obfuscated

import de.talvovio.meincongstar.shared.util.Clock

/**
 * Whether an in-memory cache entry satisfies a Cache-Control request header: it must exist and be
 * younger than max-age plus max-stale (both in seconds, each 0 when absent). So "max-age=0" never
 * accepts an entry and "max-stale=2147483647" accepts any.
 */
fun isFresh(entry: TimedValue<*>?, cacheControl: String, clock: Clock): Boolean {
    if (entry == null) return false
    fun directive(name: String): Long =
        Regex("(?:^|,)\\s*$name=(\\d+)").find(cacheControl)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
    val allowedAgeMillis = (directive("max-age") + directive("max-stale")) * 1000L
    return clock.millis() - entry.timestamp < allowedAgeMillis
}
