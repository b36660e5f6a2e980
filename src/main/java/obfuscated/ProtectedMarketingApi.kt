package obfuscated

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * The v13 API that changes a customer's channel (marketing) permissions; only the keys sent change.
 */
interface ProtectedMarketingApi {
    @PATCH("customers/{customerId}/permissions")
    suspend fun updateMarketingPermissions(
        @Path("customerId") customerId: String,
        @Body permissionMap: Map<String, @JvmSuppressWildcards Any?>,
    )
}
