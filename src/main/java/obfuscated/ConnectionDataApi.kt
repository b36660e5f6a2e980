package obfuscated

import de.talvovio.meincongstar.features.connectiondata.data.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.connectiondata.data.Record

interface ConnectionDataApi {

    /**
     * Both path segments are filled from the ids; the reply is parsed as a list of records.
     */
    @GetRequest("customers/{customerId}/contracts/{contractId}/connection-data")
    suspend fun getConnectionData(@PathParam("customerId") customerId: String, @PathParam("contractId") contractId: String): List<Record>

    /**
     * The body goes to the contract path; the result wraps an empty response.
     */
    @WriteRequest("customers/{customerId}/contracts/{contractId}/")
    suspend fun updateConfig(
        @PathParam("customerId") customerId: String,
        @PathParam("contractId") contractId: String,
        @BodyParam body: ConnectionDataConfigRequest
    ): ApiResult<Void>

}
