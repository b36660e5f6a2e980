/*
 * Wraps a CancelableRequest so that it runs through CallRegistry, which keeps one pending call per
 * RequestKey with a list of observers. The constructor picks the active call: the delegate itself
 * for localhost targets, otherwise a new HttpCall over a rebuilt copy of the target. An instance
 * runs once, either blocking in getRequest, which polls responseRef, or through addCallback, with
 * deliverResult mapping the stored CallResult to the callback. cancel removes this instance's
 * observer and cancels the pending call only once no observers remain.
 */
package obfuscated

import android.content.Context
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@DataClassAnnotation
class RequestCall<T>(
    val delegate: CancelableRequest<T>,
    val request: RequestKey,
    val httpClient: CallFactory,
    val dispatcher: Dispatcher2,
    val context: Context,
    val requestOptions: FunctionAdapter2
) : CancelableRequest<T> {

    /**
     * Holds a CallResult once one arrives and stays null while pending. getRequest, isDone and
     * deliverResult all read it.
     */
    val responseRef: AtomicReference<Any?> = AtomicReference<Any?>()
    var callback: Callback4<T>? = null
    /**
     * getAndSet makes getRequest and addCallback a single shared use: whichever runs second gets
     * IllegalStateException.
     */
    val executed: AtomicBoolean = AtomicBoolean(false)
    val activeCall: CancelableRequest<T>
    val observer: CallObserver<T> = CallObserver<T>(this)

    init {
        AppLogger.log("Making ${request.httpMethod} request to ${request.uri}")
        activeCall = if (delegate.getTarget().uri.host == "localhost") {
            delegate
        } else {
            val copiedRequest = delegate.getTarget().newBuilder().build()
            HttpCall<T>(httpClient, dispatcher, copiedRequest)
        }
    }

    override fun getRequest(): HttpResult<T> {
        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        val threadName = Thread.currentThread().getName()
        BlockingCallGuard.check()
        CallRegistry.instance.enqueue(request, activeCall, observer, context, httpClient)
        try {
            // Polls every 30 ms until the active call is done or a result is stored. Interruptions
            // do not end the wait.
            while (!activeCall.isDone() && responseRef.get() == null) {
                try {
                    Thread.sleep(30L)
                } catch (e: InterruptedException) {
                    // keep polling until the call has finished
                }
            }
            // Clears the thread's interrupt flag before the result is read.
            Thread.interrupted()
        } finally {
            BlockingCallGuard.check()
        }
        // A stored response takes precedence over an error. With neither, CancellationException is
        // thrown.
        val result = responseRef.get() as CallResult<*>?
        val response = result?.response
        if (response != null) {
            @Suppress("UNCHECKED_CAST")
            return response as HttpResult<T>
        }
        val error = result?.error
        if (error != null) {
            throw error
        }
        throw CancellationException()
    }

    override fun addCallback(callback: Callback4<T>) {
        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        this.callback = callback
        CallRegistry.instance.enqueue(request, activeCall, observer, context, httpClient)
    }

    override fun cancel() {
        val registry = CallRegistry.instance
        synchronized(registry.calls) {
            val pendingCall = registry.calls[request] as PendingCall?
            if (pendingCall != null) {
                val observers = pendingCall.observers
                observers.remove(observer)
                if (observers.isEmpty()) {
                    registry.calls.remove(request)
                    pendingCall.cancel()
                }
            }
        }
    }

    /**
     * Also true when the stored error is a CancellationException, even if the active call has not
     * finished.
     */
    override fun isDone(): Boolean {
        if (activeCall.isDone()) {
            return true
        }
        val result = responseRef.get() as CallResult<*>?
        return result?.error is CancellationException
    }

    /**
     * The clone reuses the same constructor arguments, so it is a fresh instance that has not been
     * executed yet.
     */
    override fun clone(): CancelableRequest<T> {
        return RequestCall(delegate, request, httpClient, dispatcher, context, requestOptions)
    }

    override fun getTarget(): Request {
        return activeCall.getTarget()
    }

    companion object {
        @JvmStatic
        fun <T> deliverResult(call: RequestCall<T>) {
            // Does nothing when no callback was registered, e.g. after a blocking getRequest.
            val callback = call.callback ?: return
            val result = call.responseRef.get() as CallResult<*>?
            val response = result?.response
            if (response != null) {
                val status = response.status
                val code = status.code
                when (code) {
                    // A 401 response fails with CancelException before the success range is
                    // checked.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        callback.onFailure(call, CancelException(null))
                        return
                    }
                }
                // Only 200 to 299 count as success, e.g. 204 succeeds while 304 or 500 become
                // HttpException.
                if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                    @Suppress("UNCHECKED_CAST")
                    callback.onSuccess(call, response as HttpResult<T>)
                } else {
                    callback.onFailure(call, HttpException(response))
                }
            } else {
                val error = result?.error
                if (error != null) {
                    callback.onFailure(call, error)
                } else {
                    callback.onFailure(call, CancellationException())
                }
            }
        }
    }
}
