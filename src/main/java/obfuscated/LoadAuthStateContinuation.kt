/*
 * Fetches the OpenID discovery configuration from the stored configuration URL and saves a new
 * AuthState only when the result differs from the saved configuration.
 */
package obfuscated

import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

suspend fun AuthRepository.discoverOpenIDConfiguration(): AuthorizationServiceConfiguration? {
    val origin = authStateDataStore.loadAuthState().authorizationServiceConfiguration
    val config = suspendCoroutine<AuthorizationServiceConfiguration?> { cont ->
        try {
            AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(webLoginDataStore.configurationUrl.value as String)
            ) { configuration, _ -> cont.resume(configuration) }
        } catch (e: Exception) {
            // An exception thrown while starting the fetch resumes with null instead of
            // propagating to the caller.
            cont.resume(null)
        }
    }
    // Configurations are compared by their JSON text; a null result or an unchanged one returns
    // without writing to the store.
    if (config == null || config.toJson().toString() == origin?.toJson()?.toString()) {
        return config
    }
    authStateDataStore.saveAuthState(AuthState(config))

    return config
}
