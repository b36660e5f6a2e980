/*
 * Fetches the customer for the stored ID, maps it, and stores it with a clock timestamp in the
 * shared CustomerCache that observeCustomer reads. A force flag in SystemDataStore makes
 * fetchCustomer bypass cached responses, and the flag is cleared only after a successful store.
 * refreshCustomer reads from the HTTP cache only.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.customer.CustomerDto
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@TypeScopeMarker
@RuntimeMarker2
@DataClassAnnotation
class CustomerRepository @Inject
constructor(
    @NonNullAnnotation val protectedServices: MarsClient,
    @NonNullAnnotation val customerCache: CustomerCache,
    @NonNullAnnotation val systemDataStore: SystemDataStore,
    @NonNullAnnotation val clock: Clock2,
) {
    // Projects the cached entry to its second component, or to null while nothing is cached.
    fun observeCustomer(): DerivedStateFlow = mapState({ it?.second }, customerCache.state)

    /**
     * Fetches the customer.
     *
     * The result is stored in the [customerCache].
     */
    suspend fun fetchCustomer(cacheControl: String): Customer2 {
        val result: CustomerDto =
            try {
                val customerId = systemDataStore.customerId()

                // A forced request skips the HTTP cache unless only cached data was asked for
                val cacheControl =
                    if (!systemDataStore.forceCustomerRequest.value ||
                        cacheControl.contains("only-if-cached")
                    ) {
                        cacheControl
                    } else {
                        // For example, if the flag is set and the caller passes no-cache, the
                        // maxAge = 0 header is used instead; with only-if-cached, the caller's
                        // header stays.
                        CacheControlHeaders.build(maxAge = 0)
                    }
                withContext(Dispatchers.IO) {
                    protectedServices.getCustomer(customerId, cacheControl)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "could not get customer data")
                // Rethrown after logging so that callers such as refreshCustomer see the failure.
                throw e
            }

        return try {
            val customer = CustomerMapper.map(result)

            val cacheValue = CachedValue(Instant.now(clock).toEpochMilli(), customer)
            customerCache.mutableState.value = cacheValue
            // Cleared only after mapping and caching succeed, so a failed fetch leaves the next
            // request forced.
            systemDataStore.forceCustomerRequest.value = false
            customer
        } catch (e: Exception) {
            AppLogger.error(e, "could not get customer data")
            throw e
        }
    }

    suspend fun refreshCustomer() {
        // A max-stale of Int.MAX_VALUE accepts any stored age, and only-if-cached also stops
        // fetchCustomer from swapping in the forced header.
        val cacheControl = CacheControlHeaders.build(maxStale = Int.MAX_VALUE) + ", only-if-cached"
        try {
            fetchCustomer(cacheControl)
        } catch (e: Exception) {
            // A 504 is the expected empty-cache case and is logged at debug level; both branches
            // rethrow.
            if (e is HttpStatusException && e.statusCode() == 504) {
                AppLogger.debug(e, "HTTP cache did not contain a getCustomer response just yet, this is expected when the user is logged out.")
            } else {
                AppLogger.warn(e, "could not get getCustomer data from HTTP cache!")
            }
            throw e
        }
    }

    companion object
}
