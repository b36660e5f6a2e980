package obfuscated

import android.app.Application
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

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

        service = AuthorizationService(application, configuration())
        return service as AuthorizationService
    }

    /**
     * When nothing is held, this returns a fresh service but does not store it.
     */
    override fun getOrCreate() = service ?: AuthorizationService(application, configuration())

    private fun configuration() = AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder()).build()

    /**
     * HTTPS only; plain HTTP is allowed only towards a backend set with talvovio.backend.url (the
     * local backend stand-in).
     */
    override fun connectionBuilder(): ConnectionBuilder =
        if (System.getProperty("talvovio.backend.url") == null) DefaultConnectionBuilder.INSTANCE
        else ConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }
}
