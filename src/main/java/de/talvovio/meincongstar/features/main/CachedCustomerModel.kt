package de.talvovio.meincongstar.features.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.main.mars.CustomerDto
import de.talvovio.meincongstar.features.main.mars.toCustomer
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.Customer
import de.talvovio.meincongstar.shared.network.CacheControl
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.util.AppDispatchers
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.shared.util.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.r_2
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import retrofit2.adapter.rxjava.Result
import timber.log.Timber

@ApplicationScope
@Singleton
class CachedCustomerModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val customerCache: CustomerCache,
    private val systemDataStore: SystemDataStore,
    private val stringHasher: StringHasher,
    private val tracking: Tracking
) {
    companion object {
        const val LIMIT = 8
    }

    //// the public "API" of this class


    fun fetchCustomerCompletable(maxAge: Int = 3600): Completable = fetchCustomerInternal(maxAge).toCompletable()

    private fun fetchCustomerInternal(maxAge: Int): Observable<Customer> = fetchCustomer(
        CacheControl.create(if (systemDataStore.getForceGetCustomerRequest()) 0 else maxAge)
    )

    fun fetchCustomer(cacheControlHeader: String? = null, errorHandler: (Throwable) -> Unit = { e ->
        logFetchError(e)
    }): Observable<Customer> {
        val cid = systemDataStore.getCustomerId()
        // Every successful result is stored as a side effect of mapping, before subscribers
        // receive it.
        return protectedServices.getCustomer(cid, cacheControlHeader).map { result: Result<CustomerDto> ->
            handleCustomerResult(result)
        }.doOnError { errorHandler.invoke(it) }
    }

    //// error and caching handling


    private fun logFetchError(e: Throwable) {
        Timber.e(e, "could not get customer data")
    }

    /**
     * TODO this is no error handling "at all", only logging.
     */
    private fun handleHttpCacheError(e: Throwable) {
        when (e) {
            is NoCachedResponseAvailableError -> Timber.d(e, "HTTP cache did not contain a getCustomer response just yet, this is expected when the user is logged out.")
            else -> Timber.e(e, "could not get getCustomer data from HTTP cache!")
        }
    }

    private fun storeCustomer(customer: Customer, dataAnalysisId: String?): Customer {
        val customerId = customer.number
        // Clearing the force flag here means a forced refresh stays pending until a customer is
        // actually stored, so a failed fetch is retried without cache.
        setRefreshing(false)
        val hashedCustomerId = stringHasher.hash(customerId)
        if (tracking.isTrackingEnabled()) {
            // The customer id reaches crash reporting only hashed, and only when tracking is
            // enabled.
            FirebaseCrashlytics.getInstance().f(hashedCustomerId)
        }
        val flow = systemDataStore.getCustomerIdFlow()
        // A missing dataAnalysisId is written as the literal text "NULL", so the flow never holds
        // null from this path.
        flow.value = dataAnalysisId ?: "NULL"
        customerCache.setItemAndUpdateObservers(customer)
        return customer
    }

    private fun setRefreshing(shouldRefresh: Boolean) {
        systemDataStore.setForceGetCustomerRequest(shouldRefresh)
    }

    private fun handleCustomerResult(result: Result<CustomerDto>): Customer {
        // Both transport errors and non-2xx responses become an exception, which reaches the error
        // handler via doOnError.
        if (result.isError() || !result.response().isSuccessful) {
            throw Exception("Error fetching customer, possible error: " + result.error())
        }
        val body = result.response().body()
        if (body != null) {
            return storeCustomer(body.toCustomer(), body.dataAnalysisId)
        } 
        // An empty body counts as a failure rather than clearing the cached customer.
        throw Exception("Received empty response body when fetching customer")
        
    }

    //// other public methods


    fun getCustomer(): Customer? = customerCache.getItem()

    fun getCustomerFlow(coroutineScope: CoroutineScope): r_2<Customer?> =
        customerCache.getItemObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { null }
            .asStateFlow(customerCache.getItem(), coroutineScope)


    fun observeCustomer(): Observable<Customer> = customerCache.getItemObservable().distinctUntilChanged()

    /**
     * TODO this method ignores if the returned customer is actually the customer we expect!
     */
    fun initInMemoryCacheFromHttpCache(): Completable {
        // Reads only from the HTTP cache with unlimited staleness, so no network request is made;
        // a missing entry is logged at low severity.
        return fetchCustomer(CacheControl.create(maxStale = Int.MAX_VALUE, onlyCache = true),
            { e ->
                handleHttpCacheError(e)
            }).toCompletable()
    }

    suspend fun startEmailVerification() {
        withContext(AppDispatchers.networkCall) {
            protectedServices.startEmailVerification(systemDataStore.getCustomerId())
        }
    }

    /**
     * Fetch fresh customer data without using HTTP cache and store it in stores
     */
    suspend fun forceGetCustomerNoCacheSuspending() {
        // The flag is set before the request so an interrupted refresh forces the next regular
        // fetch to skip the cache too.
        setRefreshing(true)
        val customerId = systemDataStore.getCustomerId()
        val cacheControl = CacheControl.create(
            maxAge = 0
        )
        val customerDto = withContext(AppDispatchers.networkCall) {
            protectedServices.getCustomerSuspending(customerId, cacheControl)
        }
        storeCustomer(customerDto.toCustomer(), customerDto.dataAnalysisId)
    }
}
