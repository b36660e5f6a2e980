/*
 * Configures TLS only for sockets that Conscrypt recognizes. Support is reported from
 * ConscryptTlsPlatform. Only matching sockets get session tickets and ALPN protocol names, and
 * only they report a negotiated protocol. A companion factory lets a lazy adapter choose this
 * class per socket.
 */
package obfuscated

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Socket adapter for Conscrypt-backed [SSLSocket]s.
 */
class ConscryptSocketAdapter : TlsSocketAdapter {
    override fun isSupported(): Boolean = ConscryptTlsPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * A socket that does not match yields null without calling Conscrypt for the protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (matchesSocket(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards NetworkProtocol>,
    ) {
        // A socket that does not match is left untouched.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // The protocols are turned into their ALPN names, then passed as an array.
            val names =
                TlsPlatform.alpnProtocolNames(protocols)
            Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
        }
    }

    companion object {
        @JvmField
        val Factory =
            object : LazySocketAdapter.Factory {
                // Platform support is checked first, so isConscrypt is reached only when
                // ConscryptTlsPlatform reports support.
                override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                    ConscryptTlsPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

                // Each call returns a new adapter.
                override fun create(sslSocket: SSLSocket): TlsSocketAdapter = ConscryptSocketAdapter()
            }
    }
}
