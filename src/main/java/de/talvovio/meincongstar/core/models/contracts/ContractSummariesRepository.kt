/*
 * Loads the customer's contract summaries. It serves them from an in-memory timestamped cache when
 * isFresh accepts the cached entry for the given cache-control header, and otherwise requests them
 * on the IO dispatcher. A successful load maps each item, tracks a failure event when no contracts
 * come back and replaces the cache, which both derived flows expose. Load failures are logged and
 * rethrown, except during the HTTP-cache warm-up, which only logs them. legitimationStatus is a
 * separate Observable that is built anew on each access.
 */
package de.talvovio.meincongstar.core.models.contracts

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.shared.network.buildHeader
import java.time.Instant
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ContractSummariesCache
import obfuscated.ContractSummary
import javax.inject.Inject
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import obfuscated.TimedValue
import obfuscated.isFresh
import obfuscated.ContractSummaryMapper.toContract
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.shared.util.handleResponse
import rx.Observable

@Singleton
class ContractSummariesRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    val cache: ContractSummariesCache,
    private val clock: Clock,
    val wipeDataModel: WipeDataModel,
    private val viewAndEventTracking: Tracking,
    private val systemDataStore: SystemDataStore,
) {

    companion object {
        const val ZERO = 0
    }

    /**
     * The cached summaries as they are loaded; null until the first load.
     */
    val contractSummaries: DerivedStateFlow<List<ContractSummary>?> = cache.state.derivedStateFlow { it?.value }

    /**
     * maxAge is passed to buildHeader and then checked against the cached entry before any
     * request goes out.
     */
    /**
     * The customer's legitimation status, loaded on each subscription.
     */
    val legitimationStatus: Observable<LegitimationStatus>
        get() = protectedServices.getLegitimationStatus(systemDataStore.getCustomerId()).handleResponse()

    /**
     * Builds a header from maxAge alone and hands it to the overload below.
     */
    suspend fun getContractSummaries(maxAge: Int): List<ContractSummary> =
        getContractSummaries(cacheControl = buildHeader(maxAge = maxAge))

    /**
     * The customer ID is read before the freshness check, on the caller's dispatcher.
     */
    suspend fun getContractSummaries(cacheControl: String): List<ContractSummary> {
        val customerId = systemDataStore.getCustomerId()
        val existingValue = cache.state.value
        return if (isFresh(existingValue, cacheControl, clock)) {
            // If isFresh accepts an entry whose value is null, error throws an
            // IllegalStateException instead of returning an empty list.
            return existingValue?.value ?: error("Required value was null.")
        } else {
            withContext(AppDispatchers.io) {
                val response = try {
                    protectedServices.api.getContracts(
                        customerId,
                        cacheControl
                    )
                } catch (exception: Exception) {
                    // Network failures are logged and rethrown, so the caller still gets the
                    // exception and the cache keeps its old value.
                    Logger.warn(exception, "/contracts service call failed!")
                    throw exception
                }
                try {
                    val contracts = response.map { it.toContract() }
                    // An empty list is still cached below, so a later fresh call returns the empty
                    // list and does not track the event again.
                    if (contracts.isEmpty()) {
                        viewAndEventTracking.trackEvent(
                            "kundeninfo",
                            TrackingEventType.ProcessFailure,
                            "kein aktiver Vertrag",
                            mapOf("ablehngrund" to "keine aktiven Verträge bei Login")
                        )
                    }
                    // The timestamp comes from Instant.now() at store time, and this is the value
                    // the freshness check compares against on later calls.
                    cache.state.value = TimedValue(
                        timestamp = Instant.now().toEpochMilli(),
                        value = contracts
                    )
                    return@withContext contracts
                } catch (exception: Exception) {
                    // Failures while mapping or tracking are logged with the same message and
                    // rethrown before the cache is touched.
                    Logger.warn(exception, "/contracts service call failed!")
                    throw exception
                }
            }
        }
    }

    /**
     * Does the same unwrapping as contractSummaries, but over cache.flow.
     */
    fun getContractSummariesFlow(): DerivedStateFlow<List<ContractSummary>?> =
        cache.flow.derivedStateFlow { it?.value }

    suspend fun initInMemoryCacheFromHttpCache() {
        // This accepts a stored /contracts response of any age and never goes to the network. On
        // failure only the cache class name is logged, and the cache stays as it was.
        val forceCacheControl = buildHeader(maxStale = Int.MAX_VALUE, onlyIfCached = true)
        try {
            getContractSummaries(cacheControl = forceCacheControl)
        } catch (e: Exception) {
            Logger.error(e, "Init %s cache failed", cache::class.java.name)
        }
    }
}
