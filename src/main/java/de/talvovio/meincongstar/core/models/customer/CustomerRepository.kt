/*
 * Fetches the customer from the protected API, maps it with CustomerMapper and stores the result
 * with a timestamp in CustomerCache, whose flow observeCustomer exposes. fetchCustomer normally
 * passes the caller's Cache-Control header through, but while SystemDataStore's
 * forceCustomerRequest flag is set it sends maxAge 0 instead, unless the caller asked for
 * only-if-cached. A successful fetch clears that flag. initInMemoryCacheFromHttpCache reuses
 * fetchCustomer with a cache-only header to seed the in-memory cache at no network cost. Failures
 * are logged and rethrown to the caller.
 */
package de.talvovio.meincongstar.core.models.customer

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.Customer
import obfuscated.CustomerCache
import obfuscated.CustomerMapper
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import obfuscated.TimedValue
import retrofit2.HttpException

@ApplicationScope
@Singleton
class CustomerRepository
@Inject
constructor(
    private val protectedServices: ProtectedServices,
    private val customerCache: CustomerCache,
    val systemDataStore: SystemDataStore,
    private val clock: Clock,
) {
    // Maps each cached TimedValue to its customer, or to null while the cache holds nothing.
    fun observeCustomer() =
        customerCache.flow.derivedStateFlow { it?.value }

    suspend fun fetchCustomer(
        cacheControl: String,
    ): Customer {
        try {
            val customerId = systemDataStore.getCustomerId()
            // a forced refresh skips the cache, unless only cached data was asked for
            val actualCacheControl =
                if (systemDataStore.forceCustomerRequest.value &&
                    !cacheControl.contains("only-if-cached")
                ) {
                    // maxAge 0 keeps a stored response from being reused as fresh, so a forced
                    // refresh reaches the server.
                    buildHeader(maxAge = 0)
                } else {
                    cacheControl
                }
            val customer =
                withContext(Dispatchers.IO) {
                    protectedServices.api.getCustomer(
                        customerId = customerId,
                        cacheControl = actualCacheControl,
                    )
                }.run(CustomerMapper::toCustomer)

            // The cache is written only after the call and the mapping succeed. The flag is
            // cleared afterwards, so a failed fetch leaves it set and the next call is forced
            // again.
            customerCache.stateFlow.value =
                TimedValue(
                    timestamp = clock.millis(),
                    value = customer,
                )
            systemDataStore.forceCustomerRequest.value = false

            return customer
        } catch (exception: Exception) {
            // Logs the error and rethrows the same exception, so callers still see the original
            // HttpException or mapping error.
            Logger.e(exception, "could not get customer data")
            throw exception
        }
    }

    /**
     * Fills the in-memory customer cache from a getCustomer response stored in the HTTP cache.
     * A 504 means the HTTP cache holds no such response yet.
     * */
    suspend fun initInMemoryCacheFromHttpCache() {
        // maxStale Int.MAX_VALUE accepts a stored response of any age, and onlyIfCached forbids
        // the network. The only-if-cached part also stops fetchCustomer from swapping in its
        // forced maxAge 0 header.
        val cacheControl = buildHeader(maxStale = Int.MAX_VALUE, onlyIfCached = true)
        try {
            fetchCustomer(
                cacheControl = cacheControl,
            )
        } catch (exception: Exception) {
            // A 504 here only means nothing is cached yet, so it is logged at debug level. Other
            // errors are warnings. Both cases rethrow.
            if (exception is HttpException && exception.code() == HTTP_GATEWAY_TIMEOUT) {
                Logger.d(
                    exception,
                    "HTTP cache did not contain a getCustomer response just yet, this is expected when the user is logged out.",
                )
            } else {
                Logger.w(exception, "could not get getCustomer data from HTTP cache!")
            }
            throw exception
        }
    }

    /** requests a verification email for the current customer. */
    suspend fun startEmailVerification() {
        // The customer id is read inside the IO context together with the request itself.
        withContext(Dispatchers.IO) {
            protectedServices.api.startEmailVerification(
                customerId = systemDataStore.getCustomerId(),
            )
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
