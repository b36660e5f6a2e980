/*
 * Caches one computed value behind a soft reference.
 */
package obfuscated

import java.lang.ref.SoftReference

@ObfuscatedKotlinMetadata
internal class SoftCache<T> {
    @JvmField
    @Volatile
    var cache: SoftReference<T?> = SoftReference(null)

    /**
     * Synchronized so that concurrent callers do not compute at the same time.
     */
    @Synchronized
    fun getOrCompute(
        compute: () -> T,
    ): T {
        val existing = cache.get()
        // If the garbage collector has cleared the reference, or compute returned null, the value
        // is computed again.
        if (existing != null) {
            return existing
        }
        val computed = compute()
        cache = SoftReference(computed)
        return computed
    }

}
