/*
 * Checks an address with the public service on the IO dispatcher and reduces the reply to either a
 * validated address or a list of proposals, never both. A successful reply with no body yields
 * null and an empty list, and a reply without a body that is not successful becomes an
 * HttpException. Otherwise, findValidatedAddress decides which half of the pair is filled.
 */
package de.talvovio.meincongstar.features.addresscheck

import de.talvovio.meincongstar.features.addresscheck.mars.AddressCheckRequest
import de.talvovio.meincongstar.features.addresscheck.mars.AddressProposal
import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import de.talvovio.meincongstar.shared.model.Address
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.AppDispatchers
import retrofit2.HttpException
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AddressCheckModel @Inject constructor(private val services: PublicServices) {

    suspend fun checkAddressSuspending(addressToCheck: Address): Pair<Address?, List<AddressProposal>> {
        val response = withContext(AppDispatchers.io()) {
            services.checkAddressSuspending(AddressCheckRequest(addressToCheck))
        }

        val addressCheckResponse = response.body()

        // A successful call without content is reported as "nothing found" rather than as an
        // error.
        if (response.isSuccessful && addressCheckResponse == null) {
            return null to Collections.emptyList<AddressProposal>()
        }

        // A failed response carries no body; it is reported as an HttpException with its status.
        if (addressCheckResponse == null) throw HttpException(response)

        val validatedAddress = findValidatedAddress(addressCheckResponse.addressProposals)
        // Once an address is validated, its single proposal is not returned again as a choice.
        val addressProposals = if (validatedAddress != null) {
            Collections.emptyList()
        } else {
            addressCheckResponse.addressProposals
        }

        return validatedAddress to addressProposals
    }

    /**
     * Only an exact single hit counts: one proposal with matchingQuality exactly 1f is wrapped,
     * while two proposals, or one at 0.98, give null.
     */
    fun findValidatedAddress(result: List<AddressProposal>): Address? = if (result.size == 1 && result[0].matchingQuality == 1f) {
        ValidatedAddress(result[0], true)
    } else {
        null
    }

}
