/*
 * Drains a channel of pairs into destination and returns that map; for a repeated key, the later
 * pair wins.
 */
package obfuscated

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun <K, V, M : MutableMap<in K, in V>> ReceiveChannel<Pair<K, V>>.toMap(destination: M): M {
    consumeEach { (k, v) -> destination.put(k, v) }
    return destination
}
