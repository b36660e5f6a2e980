/*
 * Holds a lock, a volatile closed flag, and insertion-ordered collections of named and unnamed
 * closeables; the companion closes single resources.
 */
package obfuscated

import java.util.LinkedHashMap
import java.util.LinkedHashSet

@GeneratedMarker
class ResourceRegistry {
    val lock = SyncLock()

    @Volatile
    var closed = false
    val closeables = LinkedHashMap<String, Any>()

    val closeableSet = LinkedHashSet<AutoCloseable>()

    companion object {
        @JvmStatic
        fun closeResource(closeable: AutoCloseable?) {
            // A null resource is skipped; any exception from close is rethrown wrapped in
            // RuntimeException.
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
