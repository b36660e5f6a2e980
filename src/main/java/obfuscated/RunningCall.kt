package obfuscated

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps a request key together with its ongoing call.
 */
@TypeMarker
data class RunningCall<T>(
    /** API request key */
    val requestKey: RequestKey,

    /** Ongoing API call */
    val call: CancelableRequest
) {
    /**
     * A copy-on-write list lets callbacks be added while others iterate over it.
     */
    val callbacks = CopyOnWriteArrayList<Any?>()

    /** Cancels the ongoing call. */
    fun cancel() {
        call.cancel()
    }
}
