/*
 * Base class for screen view models with a resume hook that refetches the customer. The request
 * passes a cache-control header built with a max age of 60 * 60 (3600).
 */
package de.talvovio.meincongstar.core.ui

import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import obfuscated.CacheControlBuilder

open class BaseScreenViewModel (
    private val customerRepository: CustomerRepository,
){
    internal suspend fun onResumeCustomerRefresh() {
        // Refresh customer on resume
        customerRepository.fetchCustomer(
            cacheControl = CacheControlBuilder.toCacheControlHeader(maxAge = 60 * 60),
        )
    }
}
