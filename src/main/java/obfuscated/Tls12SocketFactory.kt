/*
 * Wraps the platform's default SSL socket factory so that each socket it creates is limited to TLS
 * 1.2, plus TLS 1.3 on API level 29 and newer, and to a cipher list built from ResourceTypes. Each
 * createSocket overload forwards its arguments unchanged to the delegate, then passes the new
 * socket through applyTlsSettings before returning it. Default and supported cipher suites report
 * the same list.
 */
package obfuscated

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

@GeneratedMarker
@DataClassAnnotation
class Tls12SocketFactory : SSLSocketFactory() {

    /**
     * Taken once at construction; its own protocol and suite defaults are overwritten on every
     * socket it returns.
     */
    private val delegate: SSLSocketFactory = getDefault() as SSLSocketFactory

    /**
     * Changes the socket in place and must run before the handshake; setEnabledProtocols and
     * setEnabledCipherSuites throw IllegalArgumentException for names the socket's provider does
     * not support.
     */
    fun applyTlsSettings(sslSocket: SSLSocket) {
        sslSocket.setEnabledProtocols(
            if (Build.VERSION.SDK_INT >= 29) {
                arrayOf("TLSv1.2", "TLSv1.3")
            } else {
                arrayOf("TLSv1.2")
            }
        )
        // Uses the overridden getDefaultCipherSuites, so the same API-level branch picks allTypes
        // or basicTypes.
        sslSocket.setEnabledCipherSuites(
            defaultCipherSuites
        )
    }

    /**
     * Builds a new array on each call by mapping every entry to its javaName; on API 28 it has
     * exactly as many names as basicTypes, in the same order.
     */
    override fun getDefaultCipherSuites(): Array<String> {
        val cipherSuites =  if (Build.VERSION.SDK_INT >= 29) {
            ResourceTypes.allTypes
        } else {
            ResourceTypes.basicTypes
        }

        return cipherSuites.map {
            it.javaName
        }.toTypedArray()
    }

    /**
     * Same list as the default, so supported and default suites never differ for callers.
     */
    override fun getSupportedCipherSuites(): Array<String> = defaultCipherSuites

    /**
     * The cast throws ClassCastException if the delegate returns a socket that is not an
     * SSLSocket.
     */
    override fun createSocket(s: String?, i: Int): Socket =
        delegate.createSocket(s, i)
            .also { applyTlsSettings(it as SSLSocket) }

    override fun createSocket(s: String?, i: Int, inetAddress: InetAddress?, i2: Int): Socket =
        delegate.createSocket(s, i, inetAddress, i2)
            .also { applyTlsSettings(it as SSLSocket) }

    override fun createSocket(inetAddress: InetAddress?, i: Int): Socket =
        delegate.createSocket(inetAddress, i)
            .also { applyTlsSettings(it as SSLSocket) }

    override fun createSocket(
        inetAddress: InetAddress?,
        i: Int,
        inetAddress2: InetAddress?,
        i2: Int
    ): Socket =
        delegate.createSocket(inetAddress, i, inetAddress2, i2)
            .also { applyTlsSettings(it as SSLSocket) }

    /**
     * Layers TLS over an existing connected socket; z decides whether closing the TLS socket also
     * closes the underlying one.
     */
    override fun createSocket(socket: Socket?, s: String?, i: Int, z: Boolean): Socket =
        delegate.createSocket(socket, s, i, z)
            .also { applyTlsSettings(it as SSLSocket) }
}
