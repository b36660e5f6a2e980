package obfuscated

import net.openid.appauth.AuthorizationService
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * Hands out the app's AppAuth [AuthorizationService] and the connection builder its requests use.
 */
interface AuthServiceManager {
    fun reset(): AuthorizationService

    fun getOrCreate(): AuthorizationService

    fun connectionBuilder(): ConnectionBuilder
}
