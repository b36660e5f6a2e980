/*
 * Loads the current customer's data from the backend and publishes it to the in-memory customer
 * cache, either as an Rx Completable or as a suspending call. While systemDataStore.isLoading is
 * true, both fetch paths request with a max age of zero to force a fresh response; otherwise they
 * use one hour or the caller's cache control. Every successful fetch goes through message, which
 * clears the loading flag, stores the data analysis id and emits the mapped CustomerInfo, so the
 * first success after a reload request ends the forced refresh. getCustomer, getCustomerFlow and
 * observeCustomer only read that cache subject.
 */
package de.talvovio.meincongstar.core.models.customer

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.network.mars.customer.CustomerDto
import de.talvovio.meincongstar.core.util.RXStateFlow
import de.talvovio.meincongstar.core.util.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.CustomerCache
import obfuscated.CustomerInfo
import obfuscated.CustomerMapper
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.ModelScope
import obfuscated.ParameterFactory
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ModelScope
@Singleton
class CustomerModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val customerCache: CustomerCache,
    private val systemDataStore: SystemDataStore
) {

    private companion object {
        /**
         * The amount of seconds within which data under one URL may be re-used before asking the
         * server for a new response.
         */
        const val MAX_CACHE_AGE_SECONDS = 1 * 60 * 60
        /**
         * Max age used while a reload is pending, so no cached response is reused.
         */
        const val ZERO = 0
    }

    /**
     * Fetches the customer information from the backend (but possibly also cache) and stores
     * it at [customerCache].
     */
    fun fetchCustomer(): Completable {
        // A pending reload wins over the normal one-hour (3600 seconds) cache window.
        val cacheControl = if (systemDataStore.isLoading.value) {
            ParameterFactory.createCacheControl(maxCacheAgeSeconds = ZERO)
        } else {
            ParameterFactory.createCacheControl(maxCacheAgeSeconds = MAX_CACHE_AGE_SECONDS)
        }
        // Only logs; doOnError does not swallow the error, so it still reaches the Completable's
        // subscriber.
        val errorHandler: (Throwable) -> Unit = { throwable ->
            Logger.error(throwable, "could not get customer data")
        }

        // fetchCustomerResponse throws on any failure, so the Completable completes only after the
        // cache was updated; the mapped value itself is dropped by toCompletable.
        return protectedServices
            .api
            .getCustomerObservable(
                systemDataStore.currentCustomerId(),
                cacheControl
            )
            .map { fetchCustomerResponse(it) }
            .doOnError { errorHandler(it) }
            .toCompletable()
    }

    /**
     * Fetches the customer information with the given cache control and stores it at
     * [customerCache]. A pending reload ignores the given cache control.
     */
    suspend fun fetchCustomerSuspending(cacheControl: String): CustomerInfo {
        // The customer id is read on the caller's context, before switching to the IO dispatcher.
        val customerId = systemDataStore.currentCustomerId()
        val customer = withContext(Dispatchers.IO) {
            // This override also replaces the cache-only control passed by
            // initInMemoryCacheFromHttpCache.
            val requestCacheControl = if (systemDataStore.isLoading.value) {
                ParameterFactory.createCacheControl(maxCacheAgeSeconds = ZERO)
            } else {
                cacheControl
            }
            protectedServices.api.getCustomer(customerId, requestCacheControl)
        }
        // Mapping and the cache update run after withContext returns, back on the caller's
        // dispatcher.
        val cq = CustomerMapper.toCustomerInfo(customer)
        return message(cq, customer.dataAnalysisId)
    }

    /**
     * The loading flag is cleared before emitting, so observers reacting to the new value already
     * see isLoading as false; a null id is stored as the literal string "NULL".
     */
    private fun message( cq: CustomerInfo, dataAnalysisId : String?): CustomerInfo {

        systemDataStore.isLoading.value = false
        systemDataStore.dataAnalysisId.value = dataAnalysisId ?: "NULL"
        customerCache.subject.onNext(cq)

        return cq
    }

    /**
     * Transport errors and non-successful HTTP responses both fall through to the final throw; an
     * empty body throws its own message.
     */
    private fun fetchCustomerResponse(result: Result<CustomerDto>): CustomerInfo {
        if (!result.isError) {
            val response = result.response()!!
            if (response.isSuccessful) {
                val customer = response.body()
                    ?: throw Exception("Received empty response body when fetching customer")
                val cq = CustomerMapper.toCustomerInfo(customer)
                return message(cq, customer.dataAnalysisId)
            }
        }
        throw Exception("Error fetching customer, possible error: ${result.error()}")
    }

    /**
     * Returns the last emitted value without triggering a fetch.
     */
    fun getCustomer(): CustomerInfo {
        return customerCache.subject.value
    }

    /**
     * Returns the customer info via a [RXStateFlow]
     */
    fun getCustomerFlow(coroutineScope: CoroutineScope): RXStateFlow {

        // Only the latest value is kept under backpressure, values arrive on the main thread, an
        // upstream error becomes a null value, and the flow starts from the subject's current
        // value.
        return customerCache.subject
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // errors are turned into an empty customer value
            .onErrorReturn { null }
            .asStateFlow(customerCache.subject.value, coroutineScope)
    }

    /**
     * Returns the current customer info as well as any future updates.
     */
    fun observeCustomer(): Observable<CustomerInfo> {
        // distinctUntilChanged suppresses a re-emission equal to the previous one, so refetching
        // identical data notifies nobody.
        return customerCache.subject
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
    }

    /**
     * Fills the in-memory cache with the customer data found in the HTTP cache.
     */
    suspend fun initInMemoryCacheFromHttpCache() {
        try {
            fetchCustomerSuspending(
                cacheControl = ParameterFactory.createCacheControl(
                    maxAcceptableStaleDataSeconds = Int.MAX_VALUE,
                    onlyIfCached = true
                )
            )
        } catch (throwable: Exception) {
            // A 504 is what an only-if-cached request yields when nothing is stored, so it is
            // logged at debug level; other failures are warnings.
            if (throwable is HttpException && throwable.code() == 504) {
                Logger.debug(
                    throwable,
                    "HTTP cache did not contain a getCustomer response just yet, this is expected when the user is logged out."
                )
            } else {
                Logger.warn(
                    throwable,
                    "could not get getCustomer data from HTTP cache!"
                )
            }
            // Both cases rethrow, so the caller still sees the failure.
            throw throwable
        }

    }

    /**
     * Starts the verification for the email address.
     */
    suspend fun startEmailVerification() {
        // The API call runs on the IO dispatcher and its result is discarded.
        withContext(Dispatchers.IO) {
            protectedServices.api.startEmailVerification(systemDataStore.currentCustomerId())
        }
    }
}
