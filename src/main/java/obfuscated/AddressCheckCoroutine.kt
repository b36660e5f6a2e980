/*
 * Wraps the given address in an AddressCheckRequest and returns the HTTP result of sending it
 * through the repository's contact data API checkAddress call.
 */
package obfuscated

import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckRequest
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckResponse

private suspend fun AddressCheckCoroutine(
    addrChkRepository: AddressCheckRepository,
    addressToCheck: Address
): HttpResult<AddressCheckResponse> {
    val addressCheckRequest = AddressCheckRequest(
        addressToCheck
    )
    return addrChkRepository
        .contactDataApi
        .checkAddress(
            addressCheckRequest
        )
}
