/*
 * Keeps a per-contract cache of data consumption in sync with the MARS service and exposes it as
 * observables. Each update request is paired with the latest online status, and every network
 * result, HTTP-cache read or offline state is written into the cache. Readers subscribe to the
 * cache, not to the network. The update state carried by each cached entry tells the UI whether
 * data is loading, failed, offline, or belongs to an obsolete contract.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.content.res.Resources
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.consumption.data.mars.MarsDataConsumptionResponse
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.network.CacheControl
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.ResponseTimestamps
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.filterNullValues
import de.talvovio.meincongstar.shared.util.onErrorResumeEmpty
import de.talvovio.meincongstar.shared.util.subscribeCompletableInBackgroundDefault
import de.talvovio.meincongstar.shared.util.subscribeInBackgroundLogErrors
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import timber.log.Timber
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.subjects.PublishSubject

@Singleton
@ApplicationScope
class DataConsumptionModel @Inject constructor(
    private val resources: Resources,
    mobileConnection: MobileConnection,
    private val dataConsumptionCache: DataConsumptionCache,
    private val authModel: AuthModel,
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val clock: Clock,
) {
    /**
     * Carries contract ids for update requests, which the stream built in init turns into fetches.
     */
    private val updateTrigger: PublishSubject<String> = PublishSubject.create()

    init {
        // combineLatest waits until both sources have emitted. After that, a new contract id is
        // fetched with the last known online status, and a connectivity change re-fetches the last
        // requested contract. For example, triggering "A" before connectivity has reported delays
        // the fetch until it does.
        Observable.combineLatest(updateTrigger, mobileConnection.observeOnline(), ::Pair)
            .subscribeInBackgroundLogErrors { (contractId, online) ->
                Timber.d("Fetching data consumption for contractId $contractId...")
                refreshDataConsumption(online, contractId)
            }
    }


    /**
     * A null contract id returns before anything is logged or saved, because there is no cache
     * entry to mark.
     */
    private fun handleFetchError(error: Throwable?, contractId: String?) {
        if (contractId == null) {
            return
        }

        error?.let {
            Timber.e(it, "Error occurred while fetching or persisting data consumption from MARS!")
        }

        // A 403 replaces the entry with a fresh one marked obsolete, dropping any old figures.
        // Other errors keep the old figures and mark the entry as a generic error.
        if (error is HttpException && error.code() == 403) {
            saveConsumption(
                DataConsumption(
                    contractId = contractId,
                    updateState = DataConsumptionUpdateState.OBSOLETE_CONTRACT_SELECTED,
                )
            )
        } else {
            val old = dataConsumptionCache.get(contractId) ?: DataConsumption(contractId)

            saveConsumption(old.copy(contractId = contractId, updateState = DataConsumptionUpdateState.GENERIC_ERROR))
        }
    }

    private fun handleMarsResult(
        result: Result<MarsDataConsumptionResponse>?,
        contractId: String?,
    ) {
        // A null result is routed through the error path, so the entry ends up as GENERIC_ERROR.
        if (result == null) {
            val error =
                IllegalArgumentException("Not expecting null as MARS response")
            handleFetchError(error, contractId)
            return
        }

        val rawResponse = result.response()

        when {
            // A successful response with a null body saves nothing, and the cache keeps its
            // previous state.
            !result.isError && rawResponse.isSuccessful -> {
                rawResponse.body()?.let { response ->
                    val entityDate = ResponseTimestamps.extractDate(rawResponse.headers())
                    saveConsumption(
                        DataConsumptionMapper.toConsumption(
                            marsResponse = response,
                            contractId = contractId,
                            clock = clock,
                            timeWhenDataWereEstablished = entityDate,
                        )
                    )
                }
            }

            // No write happens here, so whatever state the entry already had, including
            // LOADING_INITIALLY, stays in place.
            rawResponse != null && rawResponse.code() == 504 -> {
                // ignore gateway timeout
            }

            else -> handleFetchError(result.error() ?: HttpException(rawResponse), contractId)
        }
    }

    /**
     * Marks the contract as loading initially, then fills the cache from the HTTP cache only,
     * accepting entries of any age. Errors are logged and swallowed so the caller's chain can
     * continue.
     */
    private fun initInMemoryCacheFromHttpCache(contractId: String): Observable<Result<MarsDataConsumptionResponse>?> {
        saveConsumption(DataConsumption(contractId = contractId, updateState = DataConsumptionUpdateState.LOADING_INITIALLY))
        val cacheControl = CacheControl.build(maxStale = Int.MAX_VALUE, onlyIfCached = true)
        return fetchFromMars(contractId, cacheControl)
            .doOnNext { handleMarsResult(it, contractId) }
            .doOnError { Timber.e(it, "Error occurred while initializing data consumption from http cache...") }
            .onErrorResumeEmpty()
    }

    fun updateDataConsumption(contractId: String? = null) {
        Timber.d("Data consumption update triggered for contractId $contractId...")
        // A null id falls back to the contract currently stored as active.
        updateTrigger.onNext(contractId ?: systemDataStore.getActiveContract())
    }

    private fun saveConsumption(consumption: DataConsumption) {
        dataConsumptionCache.put(consumption)
    }

    /**
     * The cache stores entries without resources; they are attached on each read.
     */
    fun getCachedConsumption(contractId: String): DataConsumption? {
        return dataConsumptionCache.get(contractId)
            ?.withResources(resources)
    }

    /**
     * Without an id, the stream follows the active-contract flow, so it switches cache entries
     * when the active contract changes. Null cache values are dropped, and an error ends the
     * stream with a single GENERIC_ERROR entry.
     */
    fun getDataConsumptionObservable(contractId: String? = null): Observable<DataConsumption> {
        val activeContractIdObs = if (contractId != null) {
            Observable.just(contractId)
        } else {
            systemDataStore.getActiveContractFlow()
        }

        return activeContractIdObs.b0 { contractId ->
            dataConsumptionCache.observe(contractId)
        }
            .filterNullValues()
            .onErrorReturn { error ->
                Timber.e(error, "Error occurred while loading data consumption...")
                // The fallback id is the active contract read at the time of the error, not when
                // the stream was built.
                val activeContractId = contractId ?: systemDataStore.getActiveContract()
                DataConsumption(
                    contractId = activeContractId,
                    updateState = DataConsumptionUpdateState.GENERIC_ERROR,
                )
            }
            .map { consumption -> consumption.withResources(resources) }
            .m() as Observable<DataConsumption>
    }

    private fun fetchFromMars(contractId: String, cacheControl: String?): Observable<Result<MarsDataConsumptionResponse>?> {
        return protectedServices.getDataConsumption(authModel.getUserId(), contractId, cacheControl)
    }

    private fun refreshDataConsumption(online: Boolean, contractId: String) {
        // The old entry is read before the authentication check; an unauthenticated user causes no
        // fetch and no cache change.
        val old = dataConsumptionCache.get(contractId)

        if (!authModel.isAuthenticated()) {
            return
        }

        // When the id matches the cached entry, or is the literal "-1", only the live fetch runs.
        // Otherwise the HTTP-cache seed from initInMemoryCacheFromHttpCache is combined with the
        // live fetch.
        if (contractId == "-1" || contractId == old?.contractId) {
            fetchDataConsumptionForContract(contractId, online).subscribeCompletableInBackgroundDefault()
        } else {
            initInMemoryCacheFromHttpCache(contractId)
                .toCompletable()
                .a(fetchDataConsumptionForContract(contractId, online))
                .subscribeCompletableInBackgroundDefault()
        }
    }

    private fun fetchDataConsumptionForContract(
        contractId: String,
        isOnline: Boolean,
    ): Completable {
        // Offline, no request is made and only the update state of the cached entry changes.
        return if (isOnline) {
            Timber.d("Updating data consumption via MARS..")
            fetchFromMars(contractId, null)
                .doOnNext { handleMarsResult(it, contractId) }
                .doOnError { handleFetchError(it, contractId) }
                .F(rc.a_2.b())
                .toCompletable()
                .u()
        } else {
            Completable.fromAction { emitOfflineState(contractId) }
        }
    }

    /**
     * Keeps any previously cached figures and only sets the state to DEVICE_IS_OFFLINE. With no
     * prior entry, an empty DataConsumption for the contract is created instead.
     */
    private fun emitOfflineState(contractId: String) {
        val consumptionData = (dataConsumptionCache.get(contractId) ?: DataConsumption(contractId))
        val updatedData = consumptionData.copy(contractId = contractId, updateState = DataConsumptionUpdateState.DEVICE_IS_OFFLINE)
        saveConsumption(updatedData)
    }
}
