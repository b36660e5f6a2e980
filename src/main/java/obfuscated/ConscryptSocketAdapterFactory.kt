/*
 * Accepts SSL sockets whose class name starts with the com.google.android.gms.org.conscrypt
 * package prefix. For each one, it builds an AndroidSocketAdapter around the first class in the
 * socket's superclass chain whose simple name is OpenSSLSocketImpl.
 */
package obfuscated

import javax.net.ssl.SSLSocket

class ConscryptSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<in SSLSocket> = sslSocket.javaClass
        var possibleClass: Class<in SSLSocket> = socketClass
        // Walk up the hierarchy until the Conscrypt socket implementation is found.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            // If the top of the chain is reached without a match, this throws an AssertionError
            // instead of returning a result.
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return AndroidSocketAdapter(possibleClass)
    }
}
