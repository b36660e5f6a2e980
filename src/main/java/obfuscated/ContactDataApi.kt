/*
 * Retrofit endpoint declarations for updating a customer's contact data and for checking an
 * address; both are suspending calls whose results come wrapped in HttpResult.
 */
package obfuscated

import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckRequest
import de.talvovio.meincongstar.features.contactdata.addresscheck.data.AddressCheckResponse
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataRequest
import de.talvovio.meincongstar.features.contactdata.data.ChangeContactDataResponse
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactDataApi {
    /**
     * customerId fills the path placeholder, and the request object is serialized as the PATCH
     * body.
     */
    @PATCH("customers/{customerId}/contact")
    suspend fun changeContactData(
        @Path("customerId") customerId: String,
        @Body contactDataRequest: ChangeContactDataRequest
    ): HttpResult<ChangeContactDataResponse>

    @POST("addresscheck")
    suspend fun checkAddress(
        @Body addressCheckRequest: AddressCheckRequest
    ): HttpResult<AddressCheckResponse>
}
