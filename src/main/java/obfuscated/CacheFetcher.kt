/*
 * Returns the cached result loaded by the given source, or the empty result when no source is
 * given.
 */
package obfuscated

import com.urbanairship.cache.e

@Retained
class CacheFetcher(
    storage: e
) {

    val cache = CacheStore(storage)

    suspend fun fetch(source: FetchSource?, time: Long, platformInfo: PlatformInfo): CacheResult {
        return source?.load(time, platformInfo, cache) ?: CacheResult.EMPTY
    }
}
