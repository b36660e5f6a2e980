/*
 * Checks one address by wrapping the constructor's AddressToCheck in a new AddressCheckRequest on
 * each call, passing it to the repository's service and returning that result.
 */
package de.talvovio.meincongstar.features.contactdata.addresscheck

import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckRequest
import de.talvovio.meincongstar.features.addresscheck.AddressToCheck

internal class CheckAddressResponse(
    private val repository: AddressCheckRepository,
    private val addressToCheck: AddressToCheck
) {

    suspend operator fun invoke(): Any? {
        return repository.service.checkAddress(
            AddressCheckRequest(
                addressToCheck
            )
        )
    }

}
