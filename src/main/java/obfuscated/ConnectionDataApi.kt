/*
 * Retrofit interface for a contract's connection data. A suspending GET returns the list of
 * records, and a suspending PATCH sends a config request body.
 */
package obfuscated

import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.connectiondata.data.Record
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ConnectionDataApi {

    @GET("customers/{customerId}/contracts/{contractId}/connection-data")
    suspend fun getConnectionData(@Path("customerId") customerId: String, @Path("contractId") contractId: String): List<Record>

    /**
     * The PATCH path stops at the contract id plus a trailing slash, so it addresses the contract
     * itself rather than the connection-data subpath. Its result is wrapped in HttpResult with no
     * body content.
     */
    @PATCH("customers/{customerId}/contracts/{contractId}/")
    suspend fun updateConfig(
        @Path("customerId") customerId: String,
        @Path("contractId") contractId: String,
        @Body body: ConnectionDataConfigRequest
    ): HttpResult<Unit>

}
