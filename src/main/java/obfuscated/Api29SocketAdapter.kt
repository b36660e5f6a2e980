/*
 * Adapts SSL sockets to the Android 29+ platform API, calling SSLSockets and SSLParameters
 * directly. a() accepts only a Dalvik VM at API 29 or above. d() writes the protocol list from
 * I26.a.a into the socket's ALPN parameters, and c() reads back the negotiated protocol.
 */
package obfuscated

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build

import java.io.IOException

import javax.net.ssl.SSLSocket

/**
 * Socket adapter for the Android 29+ platform using the android.net.ssl API.
 *
 * The APIs are called directly.
 */
@SuppressLint("NewApi")
@K98
class Api29SocketAdapter : SocketAdapter {
    override fun b(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    @Throws(IOException::class)
    override fun d(socket: SSLSocket, s: String?, protocols: List<Protocol?>) {
        try {
            Z3.c(socket)
            val params = socket.sslParameters
            // Enable ALPN if available
            params.applicationProtocols =
                I26.a.a(protocols)
                    .toTypedArray()
            // The sslParameters getter returns a copy, so the edits take effect only once written
            // back.
            socket.sslParameters = params
        } catch (iae: IllegalArgumentException) {
            // Wraps platform argument errors so callers deal only with IOException.
            throw IOException("Android internal error", iae)
        }
    }

    /**
     * A null or an empty negotiated protocol both yield null.
     */
    override fun c(socket: SSLSocket): String? =
        socket.applicationProtocol.takeIf { it != null && it.isNotEmpty() }

    override fun a(): Boolean =
        "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29

    @K98
    companion object
}
