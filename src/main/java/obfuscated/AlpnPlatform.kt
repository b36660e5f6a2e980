/*
 * Turns on ALPN (TLS application protocol negotiation) for an SSLSocket through the standard
 * SSLParameters and SSLSocket APIs, and checks once, when the class loads, whether that API
 * exists. Call configureProtocols before the handshake so the protocols get offered. Call
 * selectProtocol after the handshake to read the result.
 */
package obfuscated

import javax.net.ssl.SSLSocket

@GeneratedMarker
open class AlpnPlatform : TlsPlatform() {
    companion object {
        // ALPN is usable on Java 9+ or when SSLSocket exposes getApplicationProtocol
        @JvmField
        val alpnSupported: Boolean = run {
            val property = System.getProperty("java.specification.version")
            (property?.let { StringUtils.parseIntOrNull(10, it) })?.let {
                it.toInt() >= 9
            } ?: try {
                SSLSocket::class.java.getMethod("getApplicationProtocol")
                true
            } catch (e: NoSuchMethodException) {
                false
            }
        }
    }

    final override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<String>) {
        val sslParameters = socket.sslParameters
        // The fetched parameters take effect only after they are set back on the socket in the
        // next line.
        sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
        socket.sslParameters = sslParameters
    }

    final override fun selectProtocol(socket: SSLSocket): String? {
        return try {
            val applicationProtocol = socket.applicationProtocol
            // An empty string means no protocol was negotiated, so both it and null give null.
            if (applicationProtocol != null && applicationProtocol != "") {
                applicationProtocol
            } else {
                null
            }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }
}
