/*
 * Supplies Android-specific TLS behaviour. A list of socket adapters is filtered once, at
 * construction, to those that report support. Each socket-level call then searches that list in
 * order for the first adapter that matches the given SSLSocket and delegates to it. Chain cleaning
 * prefers the platform's X509TrustManagerExtensions and falls back to a cleaner built from a
 * trust-root index. Cleartext checks are answered by NetworkSecurityPolicy.
 */
package obfuscated

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

@DocumentedTypeMethodAnnotation
@RuntimeMarker
class AndroidTlsPlatform : TlsPlatform() {

    /**
     * The API 29 adapter comes first, so on a matching runtime it takes every socket it matches
     * ahead of the lazy adapters.
     */
    @JvmField
    val providers = listOfNotNull<SocketAdapter>(
        if (isAndroid29Plus) Api29SocketAdapter() else null,
        LazySocketAdapter(PrimaryProviderAdapter.factory),
        LazySocketAdapter(SecondaryProviderAdapter.factory),
        LazySocketAdapter(TertiaryProviderAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildChainCleaner(trustManager: X509TrustManager): ChainCleaner {
        // The extensions constructor throws IllegalArgumentException for trust managers it cannot
        // wrap; that case becomes null, which selects the basic cleaner.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val trustManagerExt = if (extensions != null) AndroidChainCleaner(trustManager, extensions) else null
        return trustManagerExt ?: BasicChainCleaner(buildTrustRootIndex(trustManager))
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, s: String?, protocols: List<String>) {
        // If no adapter matches, no extensions are set and no error is raised.
        val provider = providers.firstOrNull { it.matchesSocket(sslSocket) }
        provider?.configureTlsExtensions(sslSocket, s, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        providers.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        @JvmField
        val isAndroid29Plus: Boolean = ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29)
    }

}
