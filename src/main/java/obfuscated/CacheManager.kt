/*
 * Serves the WipePartner list from a cached entry and refetches it only when that entry is not
 * fresh for a given cache-control string. On a miss, loadPartners looks up the contract, requests
 * partners, stamps the result with the header and current instant, and stores it before returning.
 * observePartners exposes the cached data as a flow, and initializeCache primes the cache.
 */
package obfuscated

import javax.inject.Inject

@ScopedComponent
@CachedComponent
@DataClassAnnotation
class CacheManager @Inject constructor(
    @Inject private val protectedServices: MarsClient,
    @Inject private val cache: ItemListQuery<WipePartner>,
    @Inject private val clock: Clock2,
    @Inject private val wipeDataModel: WipeDataModel,
    @Inject private val systemDataStore: SystemDataStore
) {
    suspend fun loadPartnersWithMaxAge(maxAge: Int): List<WipePartner> {
        return loadPartners(buildCacheControl(maxAge = maxAge))
    }

    suspend fun loadPartners(cacheControlHeader: String): List<WipePartner> {
        // The customer id is read before the freshness check, so this lookup runs on cache hits
        // too.
        val customerId = systemDataStore.getCustomerId()
        val value = cache.state.value
        return if (isCacheEntryFresh(value, cacheControlHeader, clock)) {
            // checkNotNull throws IllegalStateException if the fresh entry carries no data.
            checkNotNull(value?.data)
        } else {
            // The fetch and the cache write run on the IO dispatcher. The header and fetch instant
            // stored with the entry are what later freshness checks compare against.
            withContext(IoDispatchers.io) {
                val contract = wipeDataModel.getContract(customerId)
                val entry = protectedServices.showPartners(contract).wrap(cacheControlHeader, clock.instant())
                cache.update(entry)
                checkNotNull(entry.data)
            }
        }
    }

    fun observePartners(): DerivedStateFlow {
        return mapStateFlow({ it?.data }, cache.updates)
    }

    suspend fun initializeCache() {
        // This builds a header with the largest possible max-stale value, so an existing entry is
        // tolerated as long as this header allows.
        val cacheControlHeader = buildCacheControl(maxStale = Int.MAX_VALUE)

        // Any Exception from loading is logged with the cache class name and is not rethrown.
        try {
            loadPartners(cacheControlHeader)
        } catch (e: Exception) {
            AppLogger.e(e, "Init %s cache failed", ItemListQuery::class.java.name)
        }
    }

    companion object
}
