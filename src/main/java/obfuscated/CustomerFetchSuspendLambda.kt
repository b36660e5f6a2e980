/*
 * Fetches a customer from the API with the given id and cache-control value and returns it
 * unchanged.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.customer.CustomerDto

private suspend fun CustomerRepository.fetchCustomerResponse(customerId: String, actualCacheControl: String): CustomerDto {
    val customer = services.api.getCustomer(customerId, actualCacheControl)
    return customer
}
