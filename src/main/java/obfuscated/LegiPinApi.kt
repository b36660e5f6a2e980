/*
 * Declares two Retrofit calls on one customer's legipin path. A GET reads a LegiPinResponse, and a
 * PUT sends a LegiPinChangeRequest body; both are wrapped in HttpResult.
 */
package obfuscated

import de.talvovio.meincongstar.features.legipin.LegiPinChangeRequest
import de.talvovio.meincongstar.features.legipin.LegiPinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface LegiPinApi {
    @GET("customers/{customerId}/legipin")
    suspend fun getLegiPin(@Path("customerId") customerId: String): HttpResult<LegiPinResponse>

    @PUT("customers/{customerId}/legipin")
    suspend fun changeLegiPin(
        @Path("customerId") customerId: String?,
        @Body legiPinChangeRequest: LegiPinChangeRequest
    ): HttpResult<Unit>
}
