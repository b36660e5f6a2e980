package obfuscated

import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckRequest
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckResponse
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataResponse

interface ContactDataApi {
    /**
     * The customer ID fills the path placeholder and the request object is sent as the body.
     */
    @UpdateCall("customers/{customerId}/contact")
    @ApiEndpoint
    suspend fun changeContactData(
        @PathParam("customerId") customerId: String,
        @BodyParam contactDataRequest: ChangeContactDataRequest
    ): HttpResult<ChangeContactDataResponse>

    /**
     * Only a body is sent here, with no customer in the path.
     */
    @SubmitCall("addresscheck")
    @ApiEndpoint
    suspend fun checkAddress(
        @BodyParam addressCheckRequest: AddressCheckRequest
    ): HttpResult<AddressCheckResponse>
}
