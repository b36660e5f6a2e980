package de.talvovio.meincongstar.shared.model

/**
 * One result a [BaseModel] keeps in its cache: the converted value, when it was received, whether
 * the device clock differs from the server's, and the error of a failed request.
 */
data class CacheItem<T>(
    var value: T? = null,
    var timestamp: Long = 0L,
    var isClockOff: Boolean = false,
    var error: Throwable? = null
)
