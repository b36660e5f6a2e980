package de.talvovio.meincongstar.core.models.contracts

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.derive
import java.time.Instant
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.CacheEntry
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ContractSummariesCache
import obfuscated.ContractSummary
import obfuscated.Inject
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.Singleton
import obfuscated.buildCacheControl
import obfuscated.isCacheValid
import obfuscated.toContractSummary

@Singleton
class ContractSummariesRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val cache: ContractSummariesCache,
    private val clock: Clock,
    private val wipeDataModel: WipeDataModel,
    private val viewAndEventTracking: Tracking,
    private val systemDataStore: SystemDataStore,
) {

    companion object {
        const val ZERO = 0
    }

    /**
     * maxAge is passed to buildCacheControl and then checked against the cached entry before any
     * request goes out.
     */
    suspend fun getContractSummaries(maxAge: Int): List<ContractSummary> =
        getContractSummaries(cacheControl = buildCacheControl(maxAge = maxAge))

    suspend fun getContractSummaries(cacheControl: String): List<ContractSummary> {
        val customerId = systemDataStore.customerId
        val existingValue = cache.state.value
        // A valid entry is returned without a network call; a valid entry holding a null value
        // raises an IllegalStateException.
        return if (isCacheValid(existingValue, cacheControl, clock)) {
            return existingValue?.value ?: error("Required value was null.")
        } else {
            withContext(AppDispatchers.io) {
                // Network errors are logged and rethrown, so the cache is left unchanged and the
                // caller sees the failure.
                val response = try {
                    protectedServices.api.fetchContracts(
                        customerId,
                        cacheControl
                    )
                } catch (exception: Exception) {
                    Logger.warn(exception, "/contracts service call failed!")
                    throw exception
                }
                try {
                    val contracts = response.map { it.toContractSummary() }
                    // An empty list is still cached and returned; the tracking event only records
                    // that the login found no active contract.
                    if (contracts.isEmpty()) {
                        viewAndEventTracking.trackEvent(
                            "kundeninfo",
                            TrackingEventType.ProcessFailure,
                            "kein aktiver Vertrag",
                            mapOf("ablehngrund" to "keine aktiven Verträge bei Login")
                        )
                    }
                    // The timestamp comes from Instant.now rather than the injected clock, so
                    // tests that fix the clock do not control it.
                    cache.state.value = CacheEntry(
                        timestamp = Instant.now().toEpochMilli(),
                        value = contracts
                    )
                    return@withContext contracts
                } catch (exception: Exception) {
                    Logger.warn(exception, "/contracts service call failed!")
                    throw exception
                }
            }
        }
    }

    /**
     * Emits only the list from each cache entry, or null until something has been cached.
     */
    fun getContractSummariesFlow(): DerivedStateFlow<List<ContractSummary>?> =
        cache.flow.derive { it?.value }

    /**
     * Failures are only logged, so a missing HTTP cache entry never stops startup and the
     * in-memory cache stays empty.
     */
    suspend fun initInMemoryCacheFromHttpCache() {
        val forceCacheControl = buildCacheControl(maxStale = Int.MAX_VALUE, onlyCache = true)
        try {
            getContractSummaries(cacheControl = forceCacheControl)
        } catch (e: Exception) {
            Logger.error(e, "Init %s cache failed", cache::class.java.name)
        }
    }
}
