package retrofit2.adapter.rxjava

/**
 * An identifier of a network request.
 * @see [RunningCall]
 */
data class RequestKey(
        val httpMethod: String?,
        val uri: String?,
        val cacheControlHeader: String?,
        val body: Any?
)
