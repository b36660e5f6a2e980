package obfuscated

/**
 * An in-memory cache entry: a value with the time (epoch milliseconds) it was stored.
 */
data class TimedValue<T>(val timestamp: Long, val value: T)
