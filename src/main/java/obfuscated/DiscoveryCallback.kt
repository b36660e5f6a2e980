/*
 * Adapts AppAuth's discovery callback to a continuation. Any exception is logged first, and the
 * continuation is then always resumed with the received configuration, even after a failure.
 */
package obfuscated

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

internal class DiscoveryCallback(
    @JvmField val continuation: ConfigurationContinuation,
) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?,
    ) {
        if (ex != null) {
            Logger.e(ex, "loading discovery document failed")
        }
        continuation.resume(serviceConfiguration)
    }
}
