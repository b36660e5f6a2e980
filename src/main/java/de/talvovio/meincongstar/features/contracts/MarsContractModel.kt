/*
 * Wraps the contracts and legitimation endpoints of MarsService on top of BaseModel. getContracts
 * fetches on the io scheduler, wraps each result with metadata through the base class and unwraps
 * it into a plain list, logging any errors. handleResponse records the number of active contracts
 * as a tracking user property. When a successful response has an empty list, it refreshes auth
 * data and then reloads the legitimation status. Customer and account ids come from AuthModel at
 * call time, while the current contract comes from CustomerModel.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.shared.database.Contract
import de.talvovio.meincongstar.shared.database.WipeDataModel
import de.talvovio.meincongstar.shared.model.BaseModel
import de.talvovio.meincongstar.shared.model.ResultWithMetadata
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.tracking.UserProperties
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject
import okhttp3.ResponseBody
import org.threeten.bp.Clock
import retrofit2.Converter
import retrofit2.adapter.rxjava.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Model providing access to the contracts service.
 */
class MarsContractModel @Inject constructor(
        marsService: MarsService,
        contractSummaryDao: ContractSummaryDao,
        clock: Clock,
        private val wipeDataModel: WipeDataModel,
        private val customerModel: CustomerModel,
        private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
        private val viewAndEventTracking: ViewAndEventTracking,
        private val authModel: AuthModel) :
        BaseModel<ContractSummary>(marsService, contractSummaryDao, errorConverter, clock) {

    fun getContract(): Contract = customerModel.contract

    fun getContractObservable(): Observable<Contract> = customerModel.contractObservable

    /**
     * Only a present, successful response is examined; error results and failed HTTP codes are
     * ignored here.
     */
    override fun handleResponse(resultWithMetadata: retrofit2.adapter.rxjava.Result<List<ContractSummary>>) {
        resultWithMetadata.response()?.let { response ->
            if (response.isSuccessful) {
                // For example, three summaries of which one has a productState in activeStatuses
                // set the property to 1, and a null body gives 0.
                val activeContracts = response.body()?.count { it.productState in ContractCategory.activeStatuses } ?: 0
                viewAndEventTracking.setUserProperty(UserProperties.ACTIVE_CONTRACTS, activeContracts)

                // A null body and an empty list both trigger the refresh.
                if (response.body().isNullOrEmpty()) {
                    refreshLegitimation()
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // ------------------------------- REST SERVICE TASKS ----------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Returns the full list of available contracts (for the customer).
     */
    fun getContracts(): Observable<List<ContractSummary>> {
        // This header is built with the largest Int max age, rather than with the getMaxAge value
        // of 0 that getCacheControl uses.
        val cacheControl = CacheControlHeaderBuilder()
                .setMaxAge(Int.MAX_VALUE)
                .build()
        // doOnError only logs, so the error still reaches the subscriber.
        return getNetworkAPIObservable(cacheControl)
                .subscribeOn(Schedulers.io())
                .map { toResultWithMetadata(it) }
                .map { metaData -> getContractList(metaData) }
                .doOnError { handleErrorResponse(it) }
    }

    /**
     * Called when the contract list is empty; reloads the legitimation status once the auth
     * data has been refreshed.
     */
    private fun refreshLegitimation() {
        // The returned Observable is subscribed here so that the doOnCompleted action runs.
        authModel.refreshAuthData().doOnCompleted {
            // This runs only if the refresh completes. A failed refresh is logged, and the reload
            // is skipped.
            authModel.reloadLegitimationStatus()
        }.subscribe({ }, { Timber.d(it, "auth data refresh failed!") })
    }

    override fun getNetworkAPIObservable(cacheControl: String): Observable<retrofit2.adapter.rxjava.Result<List<ContractSummary>>> {
        // The customer id is read each time the observable is built.
        return authModel.customerId.let { customerId ->
            marsService.contracts(customerId, cacheControl)
        }
    }

    override fun getCacheControl(): String {
        return CacheControlHeaderBuilder()
                .setMaxAge(getMaxAge())
                .build()
    }

    override fun handleErrorResponse(t: Throwable) {
        Timber.d(t, "contracts service call failed!")
    }

    /**
     * Sends an activation request to the server for the specified contract.
     */
    fun activateContract(contractId: String): Observable<retrofit2.adapter.rxjava.Result<ActivateContractResponse>> {
        // The raw Result is returned without error checks or observeOn, so the caller receives it
        // on the io thread and must inspect it.
        return authModel.accountId.let { accountId ->
            marsService.activateContract(accountId, contractId)
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Clears the cached responses of the contracts endpoint.
     */
    fun clearCache() {
        // Passes the contracts path to clearHttpCache, so responses stored for getContracts can be
        // discarded.
        wipeDataModel.clearHttpCache("/contracts")
    }

    // Helper functions
    private fun getContractList(metadata: ResultWithMetadata<List<ContractSummary>>?): List<ContractSummary> =
            metadata?.response?.body() ?: emptyList()

    fun getLegitimationStatus(): Observable<retrofit2.adapter.rxjava.Result<LegitimationStatus>> {
        // applyErrorHandling runs on the io thread, and results or thrown errors are delivered on
        // the main thread.
        return marsService.getLegitimationStatus(authModel.accountId)
                .map { applyErrorHandling(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Throws an exception if the response is an non successful or doesn't meet our expectations
     * of a valid response.
     */
    private fun applyErrorHandling(result: retrofit2.adapter.rxjava.Result<LegitimationStatus>): retrofit2.adapter.rxjava.Result<LegitimationStatus> {
        val response = result.response()
        // Transport failures are rethrown unchanged.
        if (result.isError) {
            throw result.error()
        } else if (!response.isSuccessful) {
            response.errorBody()?.let {
                errorConverter.convert(it)?.let { error ->
                    if (response.code() == 400) {
                        throw error.toMarsError()
                    }
                }
            }
            throw HttpException(response)
        }
        // A successful result passes through unchanged.
        return result
    }

    override fun getMaxAge(): Int {
       // A max age of zero applies to every request whose header comes from getCacheControl.
       return 0
    }
}
