package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends all elements from [source] to [destination] with an ever-increasing index.
 */
internal suspend fun <T> SendChannel<IndexedValue<T>>.sendWithIndex(source: ReceiveChannel<T>) {
    // Indices start at zero and grow by one per received element until source closes.
    var index = 0
    for (e in source) {
        send(IndexedValue(index++, e))
    }
}
