/*
 * Wraps each CancelableRequest in a WebRequestCallAdapterCall that carries a RequestKey. The key
 * is built from the method, the URI, the Cache-Control header and an optional random id. The
 * adapter keeps the client, application and error converter, and hands them to every wrapped call.
 */
package obfuscated

import android.app.Application
import java.lang.reflect.Type
import java.util.UUID

@DataClassAnnotation
class WebRequestCallAdapter<R>(
    @JvmField val responseType: Type,
    @JvmField val callbackExecutor: ErrorConverter?,
    client: NetworkClient,
    application: Application
) : ResponseCallAdapter<R, CancelableRequest<R>> {
    @JvmField
    val client: NetworkClient = client
    @JvmField
    val application: Application = application

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: CancelableRequest<R>): CancelableRequest<R> {
        val request = call.request()

        val uri = request.url.uri()
        val method = request.method
        // Generate ID
        val requestId = if ("GET".equals(method, ignoreCase = true) &&
            !uri.host.equals("localhost", ignoreCase = true)
        ) {
            // Do not pass an id for GET requests unless they go to localhost.
            null
        } else {
            // Reached for every non-GET method and for a GET to localhost, so a POST to any host
            // gets a fresh UUID, while a GET to an external host gets null.
            UUID.randomUUID().toString()
        }

        val requestKey = RequestKey(
            method,
            uri.toString(),
            request.headers.get("Cache-Control"),
            requestId
        )
        return WebRequestCallAdapterCall(
            call,
            requestKey,
            this.client,
            this.callbackExecutor,
            this.application,
            RequestCallback(0)
        )
    }
}
