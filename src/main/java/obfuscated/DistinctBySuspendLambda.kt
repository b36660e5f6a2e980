/*
 * Produces a channel that forwards, in order, each source item whose selector key has not been
 * seen before, dropping later duplicates.
 */
package obfuscated

import java.util.HashSet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

// Helper for distinctBy using HashSet
internal fun <T, K> ReceiveChannel<T>.distinctBy(selector: suspend (T) -> K): ReceiveChannel<T> =
    GlobalScope.produce {
        val set = HashSet<K>()
        for (item in this@distinctBy) {
            val key = selector(item)
            // The key is recorded only after send returns.
            if (!set.contains(key)) {
                send(item)
                set.add(key)
            }
        }
    }
