/*
 * The class keeps the customer's contract list and the selected contract in step with the server
 * and the HTTP cache. Contract summaries pass through the BaseModel pipeline (requestData,
 * storeResult, toContractList), and each fresh list is checked against the selected id held in
 * SystemDataStore, which can re-select a contract or clear the selection and log out. Load data
 * for the selected contract goes from ProtectedServices.load or setActiveContractAndLoad through
 * processLoadData into LoadDataProcessor, and each outcome is pushed to loadSuccessSubject. In
 * SystemDataStore the string "-1" means no contract is selected, and the force-load flag replaces
 * the requested cache age with 0 until a load succeeds.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.contracts.mars.ContractSummaryDto
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.main.LoadDataProcessor
import de.talvovio.meincongstar.features.main.LoadError
import de.talvovio.meincongstar.features.main.NoCachedResponseAvailableError
import de.talvovio.meincongstar.features.main.mars.LoadRequest
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.features.main.mars.RestfulContractDto
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.shared.model.BaseModel
import de.talvovio.meincongstar.shared.model.CacheItem
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.createCacheControl
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.AppDispatchers
import de.talvovio.meincongstar.shared.util.asStateFlow
import de.talvovio.meincongstar.shared.util.awaitCompletion
import de.talvovio.meincongstar.shared.util.filterNullValues
import de.talvovio.meincongstar.shared.util.subscribeInBackground
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import rx.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import toRxObservable

/**
 * Access state of contracts: the contract list, the active contract selection and the load data of the active contract.
 */
@Singleton
@ApplicationScope
class ContractModel @Inject constructor(
    protectedServices: ProtectedServices,
    private val contractCache: ContractCache,
    private val loadDataProcessor: LoadDataProcessor,
    contractSummaryCache: ContractSummaryCache,
    clock: Clock,
    private val wipeDataModel: WipeDataModel,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val viewAndEventTracking: Tracking,
    private val authModel: AuthModel,
    private val systemDataStore: SystemDataStore,
) :
    BaseModel<List<ContractSummaryDto>, List<ContractSummary>>(
        protectedServices,
        contractSummaryCache,
        { list -> list.map { it.toContractSummary() } },
        errorConverter,
        clock
    ) {

    /**
     * Emits the result of each load; if load fails, a false is emitted.
     */
    private val loadSuccessSubject: PublishSubject<Boolean> = PublishSubject.create()

    // Returns the result unchanged only when its response succeeded. A transport error is rethrown
    // as is, a 400 whose error body converts is thrown as the mapped error, and every other
    // failure becomes an HttpException; because this runs inside map, each throw reaches
    // subscribers as onError.
    private fun checkLegitimationResult(result: Result<LegitimationStatus>): Result<LegitimationStatus> {
        val response = result.response()
        when {
            // A Result in error state has no response, so this case must be checked before
            // response is dereferenced.
            result.isError -> throw result.error()!!
            response!!.isSuccessful -> Unit // fine
            else -> {
                // The body is converted only to detect the 400 case; for any other code the
                // converted error is dropped.
                response.errorBody()?.let { errorBody ->
                    errorConverter.convert(errorBody)
                        ?.let { error ->
                            if (response.code() == 400) {
                                throw error.toMarsError()
                            }
                        }
                }
                // Also reached for a 400 whose error body is missing or converts to null.
                throw HttpException(response)
            }
        }
        return result
    }

    private fun logLoadError(e: Throwable) {
        Timber.w(e, "could not get load data")
    }

    // With forceLoadRequest set, a maxAge of 3600 is replaced by 0 when the header is built; the
    // flag is cleared only by a successful load in the inner loadInternal.
    private fun loadInternal(maxAge: Int): Completable {
        val cacheControlString = createCacheControl(
            if (systemDataStore.forceLoadRequest) {
                0
            } else {
                maxAge
            }
        )
        // Network loads log failures with logLoadError, unlike the cache-only start-up load, which
        // passes logLoadCacheError.
        return loadInternal(cacheControlString, ::logLoadError)
            .subscribeOn(Schedulers.io())
    }

    private fun loadInternal(
        cacheControlString: String,
        errorHandler: (Throwable) -> Unit
    ): Completable {
        // Without a selected contract no request is sent, but the error path below still emits
        // false and calls the handler.
        return if (hasActiveContract()) {
            protectedServices
                .load(cacheControlString)
                .subscribeOn(Schedulers.io())
                .map(::processLoadData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Clearing happens only after processing succeeds, so a failed forced load
                    // leaves the flag set and the next load again uses max age 0.
                    systemDataStore.setForceLoadRequest(false)
                    loadSuccessSubject.onNext(it)
                }
        } else {
            Observable.error<Boolean>(IllegalStateException("No default contract selected!"))
        }
            .doOnError {
                // Every failure, including the missing-selection case, is reported to load-success
                // subscribers as false.
                loadSuccessSubject.onNext(false)
                errorHandler.invoke(it)
            }
            .toCompletable()
    }

    // A NoCachedResponseAvailableError, which processLoadData raises for a 504, is logged at info
    // level; any other error is logged as an error.
    private fun logLoadCacheError(e: Throwable) {
        if (e is NoCachedResponseAvailableError) {
            Timber.i(
                e, "HTTP cache did not contain a load response just yet, this is expected when the user is logged out."
            )
        } else {
            Timber.e(e, "could not get load data from HTTP cache!")
        }
    }

    private fun processLoadData(loadResponseResult: Result<LoadResponse>): Boolean {
        when {
            // isError is checked first because response() holds no response in that case.
            loadResponseResult.isError -> throw LoadError("Load response failed.", loadResponseResult.error())
            loadResponseResult.response()!!
                .isSuccessful -> Unit // proceed

            // With an only-if-cached request, OkHttp answers 504 when the cache cannot satisfy it,
            // so this case separates an empty cache from other failures.
            loadResponseResult.response()!!
                .code() == 504 -> throw NoCachedResponseAvailableError() // let app know that user is logged out

            else -> {
                val response = loadResponseResult.response()!!
                throw LoadError(
                    String.format(Locale.US, "Load response failed: %s, code: %d", response.message(), response.code())
                )
            }
        }
        // Entries are classified by the value of raw().networkResponse on the raw response: when it is null
        // the result counts as served from cache, and the method then returns false so subscribers
        // can tell cached load data from a fresh network load.
        val fromCache = loadResponseResult.response()!!.raw().networkResponse == null
        // A successful response with a null body skips processing, but the category is still
        // tracked and the cache flag still decides the return value.
        loadResponseResult.response()!!.body()
            ?.let { loadResponse ->
                loadDataProcessor.processLoadData(loadResponse)
            }
        // The category is read from contractCache after the load data has been handed to the
        // processor.
        trackContractCategory()
        return !fromCache
    }

    // Only PRE_PAID is reported as "Prepaid" and any other type as "Postpaid"; nothing is set when
    // the cache holds no contract.
    private fun trackContractCategory() {
        contractCache.item?.let { contract ->
            val scenario = if (contract.type == ContractType.PRE_PAID) "Prepaid" else "Postpaid"
            viewAndEventTracking.setExtraProperty("contract_category", scenario, true)
        }
    }

    // A stored error is rethrown so the observable chain fails, while a missing item or missing
    // value yields an empty list.
    private fun toContractList(resultWithMetadata: CacheItem<List<ContractSummary>>?): List<ContractSummary> {
        // never return errors!
        resultWithMetadata?.error?.let { throw it }
        return resultWithMetadata?.value ?: emptyList()
    }

    // The default 3600 still passes through loadInternal, so a set force flag turns it into 0.
    fun loadContractList(
        maxAge: Int = 3600
    ): Completable {
        return loadInternal(maxAge)
    }

    // Runs on each fetched list. Example: selected id "42" is absent or inactive and the user is
    // authenticated; with exactly one active contract it is selected through setActiveContract,
    // otherwise the selection becomes "-1" and the user is logged out. A still-active selection or
    // an unauthenticated user leaves everything unchanged.
    private fun checkForNonAdministrableContract(list: List<ContractSummary>) {
        val activeContractId = getActiveContractId()
        if (activeContractId == "-1") {
            // already none selected
            return
        }
        val currentActiveContract = list.find { it.id == activeContractId }
        if (currentActiveContract?.isActive() != true && authModel.isAuthenticated) {
            val activeContracts = list.filter { it.isActive() }
            if (activeContracts.size == 1) {
                val singleActiveContract = activeContracts.first()
                Timber.i("Auto-selecting the only active contract with id ${singleActiveContract.id}")
                // Selecting goes through setActiveContract, so the new selection also triggers a
                // load and reports to loadSuccessSubject.
                setActiveContract(singleActiveContract).subscribeInBackground {
                    authModel.logout()
                }
            } else {
                // user does not have a single active contract at the moment
                systemDataStore.setActiveContract("-1")
                authModel.logout()
            }
        }
    }

    /**
     * Load a restful contract as an observable; cancellation completes without emitting.
     */
    fun getRestfulContract(maxAge: Int = 3600): Observable<RestfulContractDto> =
        suspend { loadRestfulContract(maxAge) }.toRxObservable(GlobalScope).onErrorResumeNext { t ->
            if (t is CancellationException) {
                // Cancelling the coroutine completes the observable without items instead of
                // reporting an error; any other failure passes through.
                Observable.empty()
            } else {
                Observable.error(t)
            }
        }

    /**
     * Load the restful contract of the active contract of the current customer.
     */
    suspend fun loadRestfulContract(
        maxAge: Int = 3600
    ): RestfulContractDto {
        val customerId = systemDataStore.customerId
        val activeContractId = systemDataStore.activeContract
        // Either id still at "-1" aborts before any request is made.
        if (customerId == "-1" || activeContractId == "-1") {
            throw IllegalArgumentException("customerId and contractId cannot be set when loading the contract")
        }
        val cacheControl = createCacheControl(maxAge)
        // The restful contract is requested for the ids read above, so a selection change during
        // the call does not affect it.
        return protectedServices.getContract(cacheControl, customerId, activeContractId)
    }

    fun getActiveContractId(): String = systemDataStore.activeContract

    fun observeActiveContractId() = systemDataStore.getActiveContractFlow()

    // The id is stored only when the returned Completable is subscribed, and then the server is
    // told to switch. A missing MSISDN fails before anything is stored; a failed switch resets the
    // selection to "-1" rather than restoring the previous one.
    fun setActiveContract(contractItem: ContractSummary): Completable {
        val msisdn = contractItem.msisdn
            ?: return Completable.error(IllegalArgumentException("MSISDN must not be null!"))

        val action = Completable.fromAction {
            systemDataStore.setActiveContract(contractItem.id!!)
        }
        // The server request carries the MSISDN in unformatted form.
        val request = LoadRequest(msisdn.toUnformattedPhoneNumberString())
        return action
            .andThen(
                protectedServices.setActiveContractAndLoad(request)
                    .subscribeOn(Schedulers.io())
                    .map(::processLoadData)
                    .doOnNext {
                        // Unlike loadInternal, this path neither clears the force flag nor moves
                        // to the main thread before emitting.
                        loadSuccessSubject.onNext(it)
                    }
                    .doOnError { e ->
                        systemDataStore.setActiveContract("-1")
                        loadSuccessSubject.onNext(false)
                        logLoadError(e)
                    }
                    .toCompletable()
            )
    }

    /**
     * Set the "force load" flag in the system data store.
     */
    fun setLoadingFlag(value: Boolean) {
        // loadInternal(maxAge) reads this flag on each call.
        systemDataStore.setForceLoadRequest(value)
    }

    /**
     * Updates the contract data from server.
     * @param maxAge parameter to allow overriding of max allowable age
     * @return contract list observable
     */
    fun updateDataAllowCache(maxAge: Int): Observable<List<ContractSummary>> =
        requestData(
            createCacheControl(maxAge)
        )
            .subscribeOn(Schedulers.io())
            .map(::storeResult)
            .map(::toContractList)
            .doOnNext(::checkForNonAdministrableContract)
            .doOnError { e -> logError(e) }

    /**
     * @return if a contract is selected or not.
     */
    fun hasActiveContract(): Boolean = "-1" != systemDataStore.activeContract

    // Tracks a process failure when a successful contracts response has an empty or null body.
    // Example: body [] gives isEmpty true, and body null gives null; both differ from false, so
    // both are tracked.
    override fun onResultReceived(resultWithMetadata: Result<List<ContractSummaryDto>>) {
        val response = resultWithMetadata.response()
        if(response?.isSuccessful == true && ((response.body() as Collection<*>?)?.isEmpty() != false)) {
            viewAndEventTracking.trackEvent(
                "kundeninfo",
                TrackingEventType.ProcessFailure,
                "kein aktiver Vertrag",
                mapOf(
                    "ablehngrund" to "keine aktiven Vertr\u00e4ge bei Login"
                )
            )
        }
    }

    // Since maxAgeSeconds returns 0, the BaseModel's own requests are built with max age 0.
    override fun cacheControl(): String =
        createCacheControl(maxAgeSeconds())

    // The customer id comes from authModel here, whereas loadRestfulContract reads it from
    // systemDataStore.
    fun activateContract(correlationId: String, contractId: String): Observable<Result<ActivateContractResponse>> =
        protectedServices.activateContract(correlationId, authModel.getCustomerId(), contractId)
            .subscribeOn(Schedulers.io())

    /**
     * Clears the HTTP cache entries of the contracts.
     */
    fun clearContractHttpCache() {
        // Entries are evicted by the "/contracts" path.
        wipeDataModel.evictFromCache("/contracts")
    }

    // The flag is set before loading, so it stays set until a load succeeds, even though 0 is
    // already passed.
    fun forceLoadNoCache(): Completable {
        setLoadingFlag(true)
        return loadInternal(0)
    }

    override fun maxAgeSeconds(): Int = 0

    suspend fun forceLoadNoCacheSuspending() {
        // The Completable is started on the IO dispatcher and the caller suspends until it
        // completes.
        withContext(AppDispatchers.io()) {
            forceLoadNoCache().awaitCompletion()
        }
    }

    // fromCallable reads the customer id at subscription time, so each resubscription uses the id
    // current then.
    override fun requestData(cacheControl: String): Observable<Result<List<ContractSummaryDto>>> =
        Observable.fromCallable { authModel.getCustomerId() }
            .switchMap { customerId -> protectedServices.contracts(customerId, cacheControl) }

    fun getCurrentContract(): Contract? = contractCache.item

    // The flow starts with the current cache item; an error from the cache observable becomes null
    // instead of ending the flow.
    fun getCurrentContractFlow(coroutineScope: CoroutineScope): StateFlow<Contract?> {
        return contractCache
            .getItemObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .asStateFlow(contractCache.item, coroutineScope)
    }

    // Null cache items are dropped, so subscribers see only present contracts.
    fun getCurrentContractObservable(): Observable<Contract> = contractCache.getItemObservable().filterNullValues()

    override fun logError(t: Throwable) {
        Timber.e(t, "contracts service call failed!")
    }

    // Recomputes when the selected id or the cached list changes; no match, such as the "-1" id,
    // yields null, and distinctUntilChanged suppresses equal repeats.
    fun getCurrentContractSummaryObservable(): Observable<ContractSummary?> =
        Observable.combineLatest(systemDataStore.getActiveContractFlow(),
            cache.itemObservable,
            { selectedContractId, contractSummaries ->
                contractSummaries
                    .value
                    ?.firstOrNull { contractSummary -> contractSummary.id == selectedContractId }
            })
            .distinctUntilChanged()

    // checkLegitimationResult runs inside map, so a failing response reaches subscribers as
    // onError on the main thread.
    fun getLegitimationStatus(): Observable<Result<LegitimationStatus>> =
        protectedServices.getLegitimationStatus(authModel.getCustomerId()).map(::checkLegitimationResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Restores the contract list and, in parallel, loads the selected contract only from cache;
    // minFreshSeconds of Int.MAX_VALUE accepts any cached age, and a cache miss is logged as
    // expected.
    override fun initInMemoryCacheFromHttpCache(): Completable {
        val loadContractList = super.initInMemoryCacheFromHttpCache()
        val loadSelectedContract = loadInternal(
            createCacheControl(
                minFreshSeconds = Int.MAX_VALUE,
                onlyIfCached = true
            ),
            ::logLoadCacheError
        )
        return Completable.merge(loadContractList, loadSelectedContract)
    }


    // The subject does not replay, so a subscriber sees only loads that finish after it
    // subscribes.
    fun getLoadSuccessObservable(): Observable<Boolean> = loadSuccessSubject

    /**
     * The contract list with the error of its last load: the cached list, then the answer of the
     * load from the server that subscribing starts.
     */
    fun contracts(): Observable<Resource<List<ContractSummary>>> =
        getDataAsObservable().mergeWith(getDataFromNetwork().ignoreElements()).map { Resource(it.value, it.error) }

    /** The current contract, as the classic options page (OptionCategoriesView) names it. */
    fun contractInfo(): Contract? = getCurrentContract()

    /** The current contract and each later one (the classic booked option screen's name). */
    val currentContracts: Observable<Contract> get() = getCurrentContractObservable()
}
