/*
 * Declares a suspending request for a customer's CustomerChannelPermissions, where customerId
 * fills the path and the Cache-Control header is optional.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelPermissions

interface CustomerPermissionsApi {
    @Endpoint("customers/{customerId}/permissions")
    suspend fun getPermissions(
        @PathValue("customerId") customerId: String,
        @HeaderValue("Cache-Control") cacheControl: String?,
    ): CustomerChannelPermissions
}
