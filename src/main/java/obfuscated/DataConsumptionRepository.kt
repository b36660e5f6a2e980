/*
 * Keeps each contract's data consumption in a shared cache, filled from the MARS API, and exposes
 * the selected contract's entry as a flow. Every successful response passes through
 * toDataConsumption, which stores it. updateConsumption stores an error, offline or
 * obsolete-contract state in its place. Requests from triggerUpdate go through a buffered shared
 * flow and, combined with the connection state, drive updateConsumption on the app scope.
 * fetchConsumptionForContract fetches directly and then pings refreshEvents.
 */
package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionPass
import de.talvovio.meincongstar.core.network.mars.consumption.MarsDataConsumptionResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import javax.inject.Inject

@Inject
@SingleIn(AppScope::class)
internal open class DataConsumptionRepository(
    private val mobileConnection: MobileConnectionMonitor,
    private val dataConsumptionCache: DataConsumptionCache,
    private val authRepository: AuthRepository,
    private val protectedServices: ProtectedMarsApi,
    private val systemDataStore: SystemDataStore,
    private val clock: SystemClockWrapper,
) {

    /**
     * Buffers up to 100 pending requests without suspending the emitter, dropping the oldest when
     * full; with replay 0, requests emitted before the init collector subscribes are lost.
     */
    private val updateTriggers = MutableSharedFlow<ConsumptionUpdateTrigger>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Holds at most one undelivered ping and newer pings replace it, so a slow collector sees a
     * burst as one event.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Emits whenever the data consumption has been refreshed.
     * Lightweight SharedFlow that does not keep data consumption data warm.
     */
    val refreshEvents: SharedFlow<Unit> = refreshSignal

    init {
        AppScopeHolder.appScope.launch {
            // combine waits until both flows have emitted, then re-runs the latest trigger
            // whenever either one emits, so a connectivity change repeats the last requested
            // update.
            combine(updateTriggers, mobileConnection.connectionState) { trigger, isOnline ->
                trigger to isOnline
            }.collect { (trigger, isOnline) ->
                updateConsumption(
                    trigger.contractId,
                    PeriodBuilder.build(maxAgeMinutes = trigger.maxAge),
                    isTriggeredFromBackground = false,
                )
            }
        }
    }

    /**
     * The update consumption method is trying to refresh the cache contents from the MARS server. It also persists
     * the consumption information so that it is available via observeConsumption().
     * If the device is not online, the currently persisted value (or an empty one) is marked as offline, stored and
     * returned instead.
     */
    private suspend fun updateConsumption(
        contractId: String,
        maxAgeMinutes: String,
        isTriggeredFromBackground: Boolean,
    ): DataConsumption? {
        // Read at call time; when offline, no request is made and only the status of the cached
        // entry changes.
        val shouldFetchData = mobileConnection.isOnline.value

        return if (shouldFetchData) {
            AppLogger.d("Updating data consumption via MARS..")

            try {
                val response = fetchFromMars(contractId, maxAgeMinutes, isTriggeredFromBackground)
                response.toDataConsumption(contractId)
            } catch (e: Exception) {
                // A 504 returns null from the whole method and leaves the cache unchanged.
                if (e is ResponseException && e.code() == 504) {
                    AppLogger.i("Found empty HTTP cache for data consumption for contract with id $contractId")
                    return null
                }

                AppLogger.e(e, "Error occurred while fetching or persisting data consumption from MARS!")

                // On a 403 the contract is stored as obsolete, with no cached figures carried
                // over.
                if (e is ResponseException && e.code() == 403) {
                    val dataConsumption = DataConsumption(contractId, status = DataConsumptionStatus.OBSOLETE_CONTRACT_SELECTED)
                    storeConsumption(dataConsumption)
                    dataConsumption
                } else {
                    (dataConsumptionCache.get(contractId) ?: DataConsumption(contractId))
                        .copy(
                            contractId = contractId,
                            status = if (e is ResponseException) {
                                // Other failures keep the cached figures, or an empty entry, and
                                // change only the status; any other ResponseException gives
                                // HTTP_ERROR.
                                DataConsumptionStatus.HTTP_ERROR
                            } else {
                                // Non-HTTP failures give IO_ERROR, for example a missing body or a
                                // "-1" id.
                                DataConsumptionStatus.IO_ERROR
                            }
                        )
                        .also { storeConsumption(it) }
                }
            }
        } else {
            (dataConsumptionCache.get(contractId) ?: DataConsumption(contractId))
                .copy(
                    contractId = contractId,
                    status = DataConsumptionStatus.DEVICE_IS_OFFLINE
                )
                .also { storeConsumption(it) }
        }
    }

    /**
     * Stores a LOADING_INITIALLY entry first so cache observers see a loading state at once, then
     * fetches with Int.MAX_VALUE as the maximum age; on any failure the loading entry stays and
     * the error is only logged.
     */
    suspend fun initializeFromCache(contractId: String) {
        try {
            // Immediately store an initial data consumption with the loading status
            val initialConsumption = DataConsumption(contractId, status = DataConsumptionStatus.LOADING_INITIALLY)
            storeConsumption(initialConsumption)

            val maxAgeMinutes = PeriodBuilder.build(maxAgeMinutes = Int.MAX_VALUE)
            val response = fetchFromMars(contractId, maxAgeMinutes, isTriggeredFromBackground = false)
            // The result is discarded because toDataConsumption has already stored it.
            response.toDataConsumption(contractId)
        } catch (e: Exception) {
            AppLogger.w(e, "Could not initialize data consumption for contract with id $contractId from HTTP cache")
        }
    }

    /**
     * Runs on the IO dispatcher and catches nothing, so HTTP, parsing and "-1" id failures reach
     * the caller and send no refresh event; forceBackendCall is passed on as
     * isTriggeredFromBackground.
     */
    suspend fun fetchConsumptionForContract(
        contractId: String,
        maxAgeMinutes: Int? = null,
        forceBackendCall: Boolean = false,
    ) = withContext(IoDispatchers.io) {
        val consumption = fetchFromMars(
            contractId = contractId,
            maxAgeMinutes = PeriodBuilder.build(maxAgeMinutes = maxAgeMinutes),
            isTriggeredFromBackground = forceBackendCall
        ).toDataConsumption(contractId)
        // Reached only on success; with replay 0 the ping is lost if nothing collects
        // refreshEvents.
        refreshSignal.tryEmit(Unit)
        consumption
    }

    /**
     * Each read builds a new flow; flatMapLatest cancels the previous contract's cache flow on
     * every selection change, and a missing contract or id maps to null, which filterNotNull
     * drops.
     */
    val consumption: Flow<DataConsumption>
        get() = systemDataStore
            .selectedContract
            .flatMapLatest { contract ->
                contract?.id?.let(::observeConsumption) ?: flowOf(null)
            }
            .filterNotNull()

    private fun observeConsumption(contractId: String): Flow<DataConsumption?> {
        return dataConsumptionCache
            .observe(contractId)
            .onCompletion {
                // onCompletion also runs on cancellation, so this logs whenever flatMapLatest
                // switches away from this contract.
                AppLogger.d("Data consumption for contract with id $contractId has been garbage collected!")
            }
    }

    fun triggerUpdate(contractId: String) {
        AppLogger.d("Data consumption update triggered for contractId $contractId...")
        // tryEmit never suspends and, with DROP_OLDEST, still succeeds when the buffer is full;
        // maxAge stays null.
        updateTriggers.tryEmit(ConsumptionUpdateTrigger(contractId))
    }

    private data class ConsumptionUpdateTrigger(
        val contractId: String,
        val maxAge: Int? = null
    )

    private suspend fun fetchFromMars(
        contractId: String,
        maxAgeMinutes: String,
        isTriggeredFromBackground: Boolean,
    ): HttpResult<MarsDataConsumptionResponse> {
        val authDataStore = authRepository.systemDataStore

        /**
         * "-1" marks an unset id; such a request throws before any network call, and
         * updateConsumption reports that as IO_ERROR.
         */
        if (authDataStore.getCustomerId() == "-1" || contractId == "-1") {
            throw IllegalArgumentException("customerId and contractId cannot be set when loading data consumptions")
        }

        val refreshOption = ParameterBuilder.buildRefreshData(isTriggeredFromBackground)

        return protectedServices.api.getDataConsumption(
            customerId = authDataStore.getCustomerId(),
            contractId = contractId,
            maxAgeMinutes = maxAgeMinutes,
            refreshData = refreshOption,
        )
    }

    private fun HttpResult<MarsDataConsumptionResponse>.toDataConsumption(
        contractId: String?,
    ): DataConsumption {
        // A response without a body throws IllegalStateException here, so nothing is stored.
        val data = checkNotNull(body)

        // A null contractId becomes "-1" and a missing shortTitle falls back to title.
        return DataConsumption(
            contractId = contractId ?: "-1",
            title = data.title,
            subTitle = data.subTitle,
            shortTitle = data.shortTitle ?: data.title,
            time = DateParser.parse(response.date),
            msisdn = data.customer?.msisdn,
            bookableDataPassesAvailable = data.bookableDataPassesAvailable,
            passes = data.passes?.map {
                // The seconds left are read once, so the fields agree; e.g. 90061 seconds gives
                // 1 day, 1 hour, 1 minute.
                val secondsLeft = PassEndCalculator.calculate(pass = it, clock = clock).toEpochSecond(clock)
                // A blank bandwidth becomes null, a type name with no exact enum match becomes
                // OTHER, and a missing lowDataWarning becomes false; endDate calls
                // PassEndCalculator.calculate again and formats only its date.
                DataConsumptionPass(
                    passName = it.passName,
                    initialVolumeBytes = it.initialVolumeBytes,
                    usedBytes = it.usedBytes,
                    expectedConsumption = it.expectedConsumption,
                    downloadBandwidth = it.downloadBandwidth?.takeIf { bandwidth -> !bandwidth.isBlank() },
                    speedStepDown = it.speedStepDown,
                    validUntilDays = secondsLeft / 86400,
                    validUntilHours = secondsLeft % 86400 / 3600,
                    validUntilMinutes = secondsLeft % 3600 / 60,
                    messagingOption = it.messagingOption,
                    endDate = DateFormats.format(
                        PassEndCalculator.calculate(
                            pass = it,
                            clock = clock
                        ).toLocalDate()
                    ),
                    steps = it.steps?.map { passStep -> PassStep(bytes = passStep.bytes) },
                    type = PassType.entries.find { passType -> passType.name == it.type } ?: PassType.OTHER,
                    lowDataWarning = it.lowDataWarning ?: false
                )
            }).also { storeConsumption(it) }
    }

    /**
     * The only write into the cache, used for responses and for loading, error and offline states
     * alike.
     */
    private fun storeConsumption(consumption: DataConsumption) {
        dataConsumptionCache.store(consumption)
    }
}
