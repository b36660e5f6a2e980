/*
 * Implements DateFetcher by starting a FetchDateCoroutine undispatched and passing it this
 * provider along with the request arguments. It also holds a formatter for the HTTP date layout
 * fixed to GMT, and a connectivity check that reports failure through errorListener.
 */
package obfuscated

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class HttpDateProvider(
    env: AppEnvironment
) : DateFetcher {

    private val httpDateFormat = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss 'GMT'",
        Locale.ROOT
    ).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    private val connectivity = ConnectivityModule.provideConnectivityMonitor(env.context)

    var errorListener: ErrorCallback? = null

    override suspend fun fetchDate(
        requestId: String,
        isolation: String?,
        autoReset: Boolean
    ) {
        CoroutineScopes.runUndispatched(
            FetchDateCoroutine(isolation, this, autoReset, requestId)
        )
    }

    private fun checkNetwork(): Boolean {
        // When errorListener is null, the only sign of a missing connection is the false result.
        if (!connectivity.isConnected()) {
            errorListener?.onError("No network connection.")
            return false
        }
        return true
    }
}
