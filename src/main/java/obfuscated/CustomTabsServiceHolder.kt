package obfuscated

import android.app.Application
import net.openid.appauth.AuthorizationService

/**
 * Holds the app's [AuthorizationService]; [reset] disposes the current one before creating a new one.
 */
class CustomTabsServiceHolder(
    private val application: Application,
) : AuthServiceManager {

    private var service: AuthorizationService? = null

    override fun reset(): AuthorizationService {
        // The old service is disposed before it is replaced, so only one service stays bound.
        service?.dispose()

        service = AuthorizationService(application)
        return service as AuthorizationService
    }

    /**
     * When nothing is held, this returns a fresh service but does not store it.
     */
    override fun getOrCreate() = service ?: AuthorizationService(application)
}
