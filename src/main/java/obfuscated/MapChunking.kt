/*
 * Feeds a map to a callback in chunks of at most 999 entries, reusing one HashMap for every chunk.
 */
package obfuscated

import java.util.HashMap

@UtilityTag
object MapChunking {
    @JvmStatic
    fun <K, V> forEachChunk(map: HashMap<K, V?>, action: Function1<HashMap<K, V?>, Unit>) {
        val chunk: HashMap<K, V?> = HashMap(999)

        var count = 0
        for (key in map.keys) {
            chunk.put(key, map.get(key))
            ++count
            if (count == 999) {
                // The same chunk object is cleared right after each call, so the action must not
                // keep it. For example, 2500 keys give calls with 999, 999 and then 502 entries.
                action.invoke(chunk)
                chunk.clear()
                count = 0
            }
        }

        // This flushes the last partial chunk, so an empty map never calls the action.
        if (count > 0) {
            action.invoke(chunk)
        }
    }
}
