/*
 * Adapts SSL sockets through a real adapter that is created lazily by the factory the first time a
 * matching socket is seen. Protocol queries and configuration are then forwarded to that adapter.
 * Support is always reported as true. Until some socket matches, the delegate stays null, so
 * forwarded calls do nothing or return null.
 */
package obfuscated

import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(val factory: SocketAdapterFactory) : SocketAdapter {

    var delegate: SocketAdapter? = null

    override fun isSupported(): Boolean = true

    override fun matchesSocket(socket: SSLSocket): Boolean = factory.matchesSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        ensureDelegate(socket)?.getSelectedProtocol(socket)

    override fun configureProtocols(
        socket: SSLSocket,
        sslSource: String?,
        protocols: List<Protocols>
    ) {
        ensureDelegate(socket)?.configureProtocols(socket, sslSource, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. Once the delegate
     * is set, later sockets reuse it without being checked against the factory again.
     */
    @Synchronized
    fun ensureDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(socket)) {
            delegate = factory.create(socket)
        }

        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(socket: SSLSocket): Boolean
        fun create(socket: SSLSocket): SocketAdapter
    }

}
