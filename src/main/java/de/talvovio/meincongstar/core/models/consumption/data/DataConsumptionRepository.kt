package de.talvovio.meincongstar.core.models.consumption.data

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUpdateState
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.DataPassType
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.consumption.MarsDataConsumptionResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.hours
import obfuscated.AppScope
import de.talvovio.meincongstar.shared.domain.Step
import obfuscated.CacheControlHeaders
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.DataConsumptionCache
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import obfuscated.HttpResult
import javax.inject.Singleton
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.cacheAgeHeader
import obfuscated.formatMySpringNotation
import obfuscated.parseServerTime
import obfuscated.secondsUntil
import obfuscated.toExpirationDateIn

/**
 * A repository actually caching and fetching [DataConsumption].
 */
@ApplicationScope
@Singleton
open class DataConsumptionRepository @Inject constructor(
    private val mobileConnection: MobileConnection,
    private val dataConsumptionCache: DataConsumptionCache,
    private val authRepository: AuthRepository,
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock
) {

    data class ConsumptionUpdateTrigger(val contractId: String, val maxAge: Int? = null)

    /**
     * Up to 100 pending triggers are kept. When more arrive, the oldest ones are dropped, so
     * tryEmit in triggerUpdate never suspends or fails.
     */
    private val triggerFlow =
        MutableSharedFlow<ConsumptionUpdateTrigger>(
            extraBufferCapacity = 100,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * This flow is exposed as latestConsumptionFlow, but this class never emits into it.
     */
    private val consumptionFlow =
        MutableSharedFlow<DataConsumption>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val latestConsumptionFlow = consumptionFlow

    /**
     * Set by the data consumption card when it starts a refresh (DataConsumptionViewModel.refresh).
     */
    val isRefreshing = MutableStateFlow(false)

    init {
        AppScope.launch {
            // combine re-runs the collector with the latest trigger each time the online state
            // changes, so the last requested contract is fetched again after reconnecting. No
            // fetch happens until both flows have emitted at least once.
            triggerFlow
                .combine(mobileConnection.isOnlineFlow) { dataConsumptionQuery, isOnline ->
                    dataConsumptionQuery to isOnline
                }.collect(UpdateTriggerCollector(this@DataConsumptionRepository))
        }
    }

    /**
     * Fetches the data consumption of the given contract from MARS using a
     * getDataConsumption call with the given id of the contract as the main argument.
     */
    private suspend fun fetchDataConsumptionForContract(
        contractId: String?,
        maxAge: String?,
        isTriggeredFromWidget: Boolean
    ): DataConsumption? {
        // Only a value of exactly true counts as online, so a null state takes the offline path.
        if (mobileConnection.isOnlineState.value == true) {
            // Trying to update data consumption from MARS
            Logger.debug("Updating data consumption via MARS..")

            return try {
                val dataConsumptionResponse = requestFromMars(
                    contractId = contractId,
                    maxAge = maxAge,
                    isTriggeredFromWidget = isTriggeredFromWidget
                )

                dataConsumptionResponse.toDataConsumption(contractId)
                // todo improve error classification & handling
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // A 504 is checked before the contractId null check and the general HttpException
                // branch, so an empty HTTP cache never gets stored as an HTTP_ERROR state.
                if (e is retrofit2.HttpException && e.code() == 504) {
                    // An HTTP 504 means that the HTTP cache holds no data consumption yet.
                    Logger.info("Found empty HTTP cache for data consumption for contract with id $contractId")
                    null
                } else if (contractId == null) {
                    // If the contractId is null there is now way to communicate an error in the UI.
                    null
                } else if (e is retrofit2.HttpException) {
                    Logger.error(e, "Error occurred while fetching or persisting data consumption from MARS!")
                    DataConsumption(contractId = contractId).run {
                        when (e.code()) {
                            // A 403 replaces any cached values with an empty consumption carrying
                            // only the contract id, so figures from a contract that can no longer
                            // be selected are not shown.
                            403 -> this.copy(
                                updateState = DataConsumptionUpdateState.OBSOLETE_CONTRACT_SELECTED
                            )
                            else -> {
                                // in case of an unknown error, try to use an older value from the cache
                                val cachedConsumption = dataConsumptionCache.getConsumption(contractId)
                                (cachedConsumption ?: DataConsumption(contractId)).copy(
                                    contractId = contractId,
                                    updateState = DataConsumptionUpdateState.HTTP_ERROR
                                )
                            }
                        }
                    }.also {
                        cacheConsumption(it)
                    }
                } else {
                    Logger.error(e, "Error occurred while fetching or persisting data consumption from MARS!")
                    val cachedConsumption = dataConsumptionCache.getConsumption(contractId)
                    (cachedConsumption ?: DataConsumption(contractId)).copy(
                        contractId = contractId,
                        updateState = DataConsumptionUpdateState.IO_ERROR
                    ).also {
                        cacheConsumption(it)
                    }
                }
            }
        } else {
            // When offline, no request is made. The last cached value is re-emitted with
            // DEVICE_IS_OFFLINE, or an empty consumption is emitted if nothing is cached.
            val cachedConsumption = dataConsumptionCache.getConsumption(contractId ?: "-1")
            val emptyCopy =
                (cachedConsumption ?: DataConsumption(contractId ?: "-1")).copy(
                    contractId = contractId ?: "-1",
                    updateState = DataConsumptionUpdateState.DEVICE_IS_OFFLINE
                )
            cacheConsumption(emptyCopy)
            return emptyCopy
        }
    }

    /**
     * Fills the in-memory cache for the read of given [contractId] from the HTTP cache.
     */
    private suspend fun initInMemoryCacheFromHttpCache(contractId: String) {
        try {
            DataConsumption(
                contractId = contractId,
                updateState = DataConsumptionUpdateState.LOADING_INITIALLY
            ).also {
                cacheConsumption(it)
            }

            val httpResult = requestFromMars(
                contractId,
                maxAge = cacheAgeHeader(maxStale = Int.MAX_VALUE),
                isTriggeredFromWidget = false
            )

            // The result is not returned. toDataConsumption stores it in the cache, and that side
            // effect is the whole purpose of this call.
            httpResult.toDataConsumption(contractId)
        } catch (e: Exception) {
            // Any failure here, including a 504 for an empty HTTP cache, is only logged, and the
            // real fetch still follows.
            Logger.warn(e, "Could not initialize data consumption for contract with id $contractId from HTTP cache")
        }
    }

    /**
     * A function triggering a one-time fetch to get the data consumption of the given [contractId].
     *
     * @param contractId indicating the contractId for which data consumption should be fetched.
     * @param isTriggeredFromWidget triggered when widget updates
     */
    suspend fun fetchDataConsumption(
        contractId: String,
        maxAge: Int? = null,
        isTriggeredFromWidget: Boolean = false
    ): DataConsumption? = withContext(Dispatchers.IO) {
        var newlyCreatedConsumption: DataConsumption? = null

        val cachedConsumption = dataConsumptionCache.getConsumption(contractId)

        // The cache is read before the login check, but nothing is fetched or emitted for a
        // logged-out user.
        if (!authRepository.isLoggedIn()) {
            // If the user is not logged in, we can't fetch data consumption
            return@withContext null
        }

        // The sentinel "-1" skips the HTTP-cache warm-up, and the in-memory cache is also warmed
        // when nothing is cached for this contract yet, so the UI first sees LOADING_INITIALLY and
        // then the last cached server answer before the real request runs.
        if (contractId != "-1" && contractId != cachedConsumption?.contractId) {
            // If the cached consumption does not exist or does not match the provided contractId,
            // we fill our in-memory cache with an emitted last request from the HTTP cache.
            initInMemoryCacheFromHttpCache(contractId)
        }

        newlyCreatedConsumption =
            fetchDataConsumptionForContract(
                contractId = contractId,
                maxAge = maxAge?.let { cacheAgeHeader(maxAge = it) },
                isTriggeredFromWidget = isTriggeredFromWidget
            )

        return@withContext newlyCreatedConsumption
    }

    /**
     * Gives a [Flow] of [DataConsumption] which can be shown in UI.
     *
     * @return a [Flow] of [DataConsumption]
     */
    fun getDataConsumptionFlow(): Flow<DataConsumption> =
        systemDataStore
            .selectedContractIdState
            .flatMapLatest { contractId ->
                synchronized(dataConsumptionCache) {
                    // If no such data flow exists, we create a new one.
                    if (dataConsumptionCache.flows[contractId] == null) {
                        dataConsumptionCache.flows[contractId] =
                            MutableStateFlow(null)
                    }
                    dataConsumptionCache.flows[contractId]
                        ?: throw IllegalStateException(
                            "A flow should have been created."
                        )
                }
            }
            .filterNotNull()

    /**
     * A function which puts a trigger into the trigger flow to update the data consumption of the given
     * [contractId]. This data is then fetched via MARS.
     *
     * @param contractId a contract ID to update data consumption information for
     */
    fun triggerUpdate(contractId: String) {
        Logger.debug("Data consumption update triggered for contractId $contractId...")
        triggerFlow.tryEmit(ConsumptionUpdateTrigger(contractId))
    }

    /**
     * A helper function to actually make the HTTP call to load the data consumption from MARS.
     *
     * @param contractId         the contract ID to fetch the data consumption for
     * @param isTriggeredFromWidget indicates if the request is coming from widget updater
     *
     * @return the [LoginHttpResult] with its raw response and the parsed
     *         [MarsDataConsumptionResponse]
     */
    private suspend fun requestFromMars(
        contractId: String?,
        maxAge: String?,
        isTriggeredFromWidget: Boolean
    ): HttpResult<MarsDataConsumptionResponse> {
        val customerId = systemDataStore.getCustomerId()

        // "-1" is used as the marker for a missing id, so a request with it is refused. The
        // exception is caught by the callers' catch blocks.
        if (customerId == "-1" || contractId == "-1") {
            throw IllegalArgumentException(
                "customerId and contractId cannot be set when loading data consumptions"
            )
        }

        val cacheControl = CacheControlHeaders.create(isTriggeredFromWidget)

        return protectedServices.api.getDataConsumption(
            systemDataStore.getCustomerId(),
            contractId,
            maxAge,
            cacheControl
        )
    }

    /**
     * An extension function converting a value of type [LoginHttpResult] to an instance of type
     * [DataConsumption].
     *
     * @receiver [LoginHttpResult]
     * @param contractId String or null
     *
     * @return a [DataConsumption]
     */
    private fun HttpResult<MarsDataConsumptionResponse>.toDataConsumption(
        contractId: String?
    ): DataConsumption {
        val body = body ?: throw IllegalStateException("Required value was null.")

        val serverTime = parseServerTime(headers)

        return DataConsumption(
            contractId = contractId ?: "-1",
            title = body.title,
            subtitle = body.subTitle,
            shortText = body.shortTitle ?: body.title,
            msisdn = body.customer?.msisdn,
            passes = body.passes?.map { pass ->
                // One reading of the clock, so days, hours and minutes agree at a boundary.
                val secondsLeft = secondsUntil(pass.toExpirationDateIn(clock), clock)
                DataConsumptionPass(
                    name = pass.passName,
                    initialVolumeBytes = pass.initialVolumeBytes,
                    usedBytes = pass.usedBytes,
                    estimatedConsumptionDescription = pass.expectedConsumption,
                    downloadSpeedDescription = pass.downloadBandwidth.takeUnless { it.isNullOrBlank() },
                    isSpeedStepDown = pass.speedStepDown,
                    remainingDays = secondsLeft / 24.hours.inWholeSeconds,
                    remainingHours = (secondsLeft % 24.hours.inWholeSeconds) / 1.hours.inWholeSeconds,
                    remainingMinutes = (secondsLeft % 1.hours.inWholeSeconds) / 60,
                    isMessagingOption = pass.messagingOption,
                    formattedLastActiveDayDate = pass.toExpirationDateIn(clock).toLocalDate().formatMySpringNotation(),
                    steps = pass.steps?.map { step ->
                        Step(step.bytes)
                    },
                    type = DataPassType.entries.firstOrNull { entry ->
                        entry.name == pass.type
                    } ?: DataPassType.OTHER,
                    lowDataWarning = pass.lowDataWarning ?: false
                )
            },
            lastUpdated = serverTime,
            hasBookableDatapasses = body.bookableDataPassesAvailable
        ).also { dataConsumption ->
            cacheConsumption(dataConsumption)
        }
    }

    /**
     * A function which persists a newly loaded data consumption in an in-memory cache and
     * asynchronous cache.
     *
     * @param dataConsumption a [DataConsumption]
     */
    private fun cacheConsumption(dataConsumption: DataConsumption) {
        // Creating the flow, setting its value and emitting the update happen under one lock, so
        // the in-memory value and the update stream are written in the same order for every
        // caller.
        synchronized(dataConsumptionCache) {
            // If no such data flow exists, we create a new one.
            if (dataConsumptionCache.flows[dataConsumption.contractId] == null) {
                dataConsumptionCache.flows[dataConsumption.contractId] =
                    MutableStateFlow(null)
            }

            // Put the new [DataConsumption] into the in-memory cache.
            dataConsumptionCache.flows[dataConsumption.contractId]
                ?.value = dataConsumption

            // Put the new [DataConsumption] into the asynchronous cache
            dataConsumptionCache.consumptionUpdates.tryEmit(dataConsumption)
        }
    }
}
