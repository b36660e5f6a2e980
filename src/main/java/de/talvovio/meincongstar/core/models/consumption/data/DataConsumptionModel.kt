/*
 * Keeps per-contract data consumption in an in-memory map of state flows and refreshes it from the
 * MARS consumption API. Requests arrive through triggerUpdate, are combined with the connection
 * state and reach fetchDataConsumption through ContractFetchCollector. A contract missing from
 * memory is first seeded from the HTTP cache, then refreshed from the network when the Boolean is
 * true, or marked offline when it is false. Every result or handled failure of a fetch that has a
 * contract id is written through storeConsumption, which updates the state flow and calls
 * httpCache.store while holding a lock on the cache. Readers get those per-contract flows from
 * getDataConsumptionFlow, which follows the latest contract id.
 */
package de.talvovio.meincongstar.core.models.consumption.data

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.consumption.MarsDataConsumptionResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import obfuscated.ApiResponse
import obfuscated.ApplicationScope
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DataConsumptionCache
import obfuscated.DataPassStep
import obfuscated.DateFormats
import obfuscated.HttpDates
import javax.inject.Inject
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.MobileConnection
import obfuscated.ParameterFactory
import obfuscated.PassTimes
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.ReusableScope
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
@ReusableScope
class DataConsumptionModel @Inject constructor(
    mobileConnection: MobileConnection,
    private val dataConsumptionCache: DataConsumptionCache,
    private val authModel: AuthModel,
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    /**
     * With 100 extra slots and DROP_OLDEST, tryEmit never suspends or fails; on overflow the
     * oldest pending contract ids are discarded. With replay 0, ids emitted while nothing collects
     * are not kept.
     */
    private val contractIdRequests = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds at most one pending refresh signal; a newer signal replaces an unconsumed one.
     */
    private val refreshRequests = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Read-only view of refreshRequests for observers.
     */
    val pendingRefreshRequests: SharedFlow<Unit> = refreshRequests

    init {
        // Runs for the lifetime of ApplicationScope. combine emits only after both flows have
        // produced a value, then again on every change of either, so a connection change
        // re-fetches the last requested contract. The connection value fills the Boolean slot that
        // ContractFetchCollector passes on as forceRefresh.
        ApplicationScope.launch {
            contractIdRequests
                .combine(mobileConnection.connectionState) { contractId, connectionState -> contractId to connectionState }
                .collect(ContractFetchCollector(this@DataConsumptionModel))
        }
    }

    suspend fun fetchDataConsumption(contractId: String, forceRefresh: Boolean) {

        // The cache is read before the login check; when logged out nothing is fetched or stored.
        val cachedDataConsumption = dataConsumptionCache.getConsumption(contractId)
        
        if (!authModel.isLoggedIn()) {
            return
        }

        // Example: the first call for contract 123 with an empty cache stores LOADING_INITIALLY,
        // tries a cache-only request, then runs the normal fetch below. The id -1 skips this step.
        if (contractId != "-1" && contractId != cachedDataConsumption?.contractId) {
            // The in-memory cache holds no entry for this contract yet, so recover it from the HTTP cache.
            initInMemoryCacheFromHttpCache(contractId)
        }

        fetchDataConsumptionForContract(contractId, forceRefresh)
    }

    /**
     * With forceRefresh false no request is made: the current entry, or a new empty one, is stored
     * again marked DEVICE_IS_OFFLINE, so earlier data stays visible. A null contract id is stored
     * under -1.
     */
    private suspend fun fetchDataConsumptionForContract(contractId: String?, forceRefresh: Boolean) {
        if (!forceRefresh) {
            dataConsumptionCache
                .getConsumption(contractId)
                .let { it ?: DataConsumption(contractId = contractId ?: "-1") }
                .copy(
                    contractId = contractId ?: "-1",
                    updateState = DataConsumptionUpdateState.DEVICE_IS_OFFLINE
                )
                .let { storeConsumption(it) }

            return
        }

        Logger.info("Updating data consumption via MARS..")

        // Any exception from the request or from persistResponse lands in the catch below,
        // including the IllegalArgumentException from the -1 check in fetchFromMars.
        try {
            fetchFromMars(contractId, null)
                .run { persistResponse(this, contractId) }
        } catch (exception: Exception) {
            // A 504 response means the HTTP cache holds no entry for this request
            val doesNotUpdateDueEmptyHttpCache = exception is HttpException && exception.code() == 504

            if (doesNotUpdateDueEmptyHttpCache) {
                Logger.warning("Found empty HTTP cache for data consumption for contract with id $contractId")

                return
            }

            // With a null contract id a failure other than 504 is neither logged nor stored.
            if (contractId != null) {
                Logger.error(
                    exception,
                    "Error occurred while fetching or persisting data consumption from MARS!"
                )

                // On 403 the entry is replaced by an empty one marked OBSOLETE_CONTRACT_SELECTED,
                // dropping any earlier passes.
                if (exception is HttpException && exception.code() == 403) {
                    storeConsumption(
                        DataConsumption(
                            contractId = contractId,
                            updateState = DataConsumptionUpdateState.OBSOLETE_CONTRACT_SELECTED
                        )
                    )
                    return
                }

                // Other failures keep the last known data and only change updateState to
                // GENERIC_ERROR.
                dataConsumptionCache
                    .getConsumption(contractId)
                    .let { it ?: DataConsumption(contractId = contractId) }
                    .copy(
                        contractId = contractId,
                        updateState = DataConsumptionUpdateState.GENERIC_ERROR
                    )
                    .let { storeConsumption(it) }
            }
        }
    }

    /**
     * The eTag argument is forwarded unchanged: initInMemoryCacheFromHttpCache passes the value
     * built by ParameterFactory, the normal refresh passes null. Throws before any request when
     * the session customer id or the contract id is -1.
     */
    private suspend fun fetchFromMars(
        contractId: String?,
        eTag: String?
    ): ApiResponse<MarsDataConsumptionResponse> {
        if (authModel.session.customerId() == "-1" || contractId == "-1") {
            throw IllegalArgumentException("customerId and contractId cannot be set when loading data consumptions")
        }

        return protectedServices.api.getDataConsumption(
            customerId = authModel.session.customerId(),
            packageId = contractId,
            eTag = eTag
        )
    }

    /**
     * Maps the response into a DataConsumption and stores it. A null body throws
     * IllegalStateException, which both callers catch. lastUpdate is parsed from response.raw.date
     * via HttpDates.
     */
    private fun persistResponse(
        response: ApiResponse<MarsDataConsumptionResponse>,
        contractId: String?
    ) {
        val responseBody = response.body ?: error("Required value was null.")
        val lastUpdate = HttpDates.parse(response.raw.date)

        val uid = contractId ?: "-1"

        val phoneNumber = responseBody.customer?.msisdn
        val passes = responseBody.passes?.map { entry ->
            val usageIncrements = entry.downloadBandwidth?.takeIf { it.isNotBlank() }

            val steps = entry.steps?.map { step ->
                DataPassStep(
                    bytes = step.bytes
                )
            }

            // One reading of the clock, so days, hours and minutes agree at a boundary.
            val secondsLeft = PassTimes.remainingSeconds(entry, clock)

            // Example: 93,784 seconds gives 1563 minutes and 26 hours, so 1 day, 26 % 24 = 2 hours
            // and 1563 % 60 = 3 minutes; the leftover 4 seconds are dropped.
            val remainingDays: Long = secondsLeft
                .let { seconds -> seconds / 60 }
                .let { seconds -> seconds / 60 }
                .let { seconds -> seconds / 24 }

            val remainingHours = secondsLeft
                .let { seconds -> seconds / 60 }
                .let { seconds -> seconds / 60 }
                .let { seconds -> seconds % 24 }

            val remainingMinutes = secondsLeft
                .let { seconds -> seconds / 60 }
                .let { seconds -> seconds % 60 }

            // Only the date part of the expiry is kept, formatted through DateFormats.
            val expiryDate = PassTimes.expiry(entry, clock)
                .toLocalDate()
                .let(DateFormats.Companion::format)

            // Unknown or missing type names fall back to DataPassType.OTHER, and a missing
            // lowDataWarning becomes false.
            DataConsumptionPass(
                passName = entry.passName,
                initialVolume = entry.initialVolumeBytes,
                consumed = entry.usedBytes,
                consumedSpeed = entry.expectedConsumption,
                usageIncrements = usageIncrements,
                downloadBandwidth = entry.speedStepDown,
                validForDays = remainingDays,
                validForHours = remainingHours,
                validForMinutes = remainingMinutes,
                messagingOption = entry.messagingOption,
                expiryDate = expiryDate,
                steps = steps,
                passType = DataPassType.entries.find { it.name == entry.type } ?: DataPassType.OTHER,
                lowDataWarning = entry.lowDataWarning ?: false
            )
        }
        val bookableDataPassesAvailable = responseBody.bookableDataPassesAvailable
        // The new object replaces the whole previous entry for this contract, including its update
        // state.
        DataConsumption(
            contractId = uid,
            title = responseBody.title,
            subTitle = responseBody.subTitle,
            lastUpdate = lastUpdate,
            phoneNumber = phoneNumber,
            passes = passes,
            bookableDataPassesAvailable = bookableDataPassesAvailable
        )
            .run { storeConsumption(this) }
    }

    /**
     * Fetches the data consumption for [contractId] from MARS, allowing the response to be
     * served from the device's HTTP cache, and stores it in the in-memory cache.
     */
    suspend fun initInMemoryCacheFromHttpCache(contractId: String) {
        // Every exception, including the 504 for an empty HTTP cache, is only logged here; the
        // entry then stays LOADING_INITIALLY until a later store replaces it.
        try {
            // Mark the contract as loading until the response has been stored.
            DataConsumption(
                contractId = contractId,
                updateState = DataConsumptionUpdateState.LOADING_INITIALLY
            ).also { storeConsumption(it) }

            // Built with unlimited staleness and only-if-cached, and handed to fetchFromMars
            // through its eTag parameter.
            val editedEtag: String = ParameterFactory.create(maxStale = Int.MAX_VALUE, onlyIfCached = true)
            fetchFromMars(contractId, editedEtag)
                .run { persistResponse(this, contractId) }
        } catch (e: Exception) {
            Logger.warn(e, "Could not initialize data consumption for contract with id $contractId from HTTP cache")
        }
    }

    fun triggerUpdate(contractId: String) {
        Logger.info("Data consumption update triggered for contractId $contractId...")
        // Only queues the id; the fetch runs later in the collector launched from init.
        contractIdRequests.tryEmit(contractId)
    }

    /**
     * Updates the in-memory cache entry for the consumption's contract.
     */
    fun storeConsumption(consumption: DataConsumption) {
        dataConsumptionCache.run {
            // Locking on the cache instance serializes this with getDataConsumptionFlow, so both
            // share one state flow per contract, created with null on first use.
            synchronized(this) {
                val contractId = consumption.contractId
                if (contractFlows[contractId] == null) {
                    contractFlows[contractId] = MutableStateFlow(null)
                }
                contractFlows[contractId]?.value = consumption

                // Each store also calls httpCache.store with the same consumption.
                httpCache.store(consumption)
            }
        }
    }

    /**
     * flatMapLatest drops the previous contract's flow when a new id arrives. A flow created here
     * starts at null and later receives values from storeConsumption, because both use the same
     * map entry.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getDataConsumptionFlow(contractIdFlow: Flow<String>): Flow<DataConsumption?> =
        contractIdFlow.flatMapLatest { contractId ->
            dataConsumptionCache
                .run {
                    synchronized(this) {
                        if (contractFlows[contractId] == null) {
                            contractFlows[contractId] = MutableStateFlow(null)
                        }
                        contractFlows[contractId]
                            ?: error("A flow should have been created.")
                    }
                }
        }

}
