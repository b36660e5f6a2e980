/*
 * A Retrofit declaration of one suspending GET that fetches a customer's channel permissions.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelPermissions
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The v13 API of a customer's channel (marketing) permissions.
 */
interface MarketingApi {
    /**
     * Retrofit leaves out a null maxAge header; formatMaxAge builds values like max-age=60.
     */
    @GET("customers/{customerId}/permissions")
    suspend fun getChannelPermissions(
        @Path("customerId") customerId: String,
        @Header("Cache-Control") maxAge: String?,
    ): CustomerChannelPermissions
}
