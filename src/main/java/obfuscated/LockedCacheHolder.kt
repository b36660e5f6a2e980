/*
 * Holds a value cache whose clearing is synchronized on the holder.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class LockedCacheHolder {
    val cache = ValueCache<Any?>(null)

    fun clearCache() {
        synchronized(this) { cache.clear() }
    }
}
