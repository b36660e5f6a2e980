package de.talvovio.meincongstar.core.network.retrofit

import android.content.Context
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.CancellationException
import obfuscated.HttpResult
import obfuscated.RequestKey
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.Result

/**
 * The app's call adapter factory for the suspending APIs. Every call goes through
 * RunningCallManager as a [CoalescingCall], so identical running requests share one network call
 * and logout can cancel them all. A return type HttpResult<T> gets the raw response, the parsed
 * body of a successful response and the error body otherwise, instead of an HttpException.
 */
class CoalescingCallAdapter(private val context: Context) : CallAdapter.Factory() {

    /**
     * Notified by RunningCallManager with the shared result of a running call, or with its
     * cancellation.
     */
    interface CallObserver {
        fun onResult(result: Result<*>)

        fun onCancelled(e: CancellationException)
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) == HttpResult::class.java) {
            val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
            return object : CallAdapter<Any?, Call<HttpResult<Any?>>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any?>): Call<HttpResult<Any?>> = HttpResultCall(coalesce(call))
            }
        }
        return object : CallAdapter<Any?, Call<Any?>> {
            override fun responseType(): Type = callType

            override fun adapt(call: Call<Any?>): Call<Any?> = coalesce(call)
        }
    }

    /**
     * The key is the method, the URL, the Cache-Control header and an id. GET requests get no id,
     * so identical ones coalesce, unless they go to localhost; every other request gets a new
     * random id and never coalesces.
     */
    private fun coalesce(call: Call<Any?>): Call<Any?> {
        val request = call.request()
        val uri = request.url.toUri()
        val requestId = if ("GET".equals(request.method, ignoreCase = true) &&
            !uri.host.equals("localhost", ignoreCase = true)
        ) {
            null
        } else {
            UUID.randomUUID().toString()
        }
        val requestKey = RequestKey(request.method, uri.toString(), request.header("Cache-Control"), requestId)
        return CoalescingCall(call, requestKey, context)
    }

    /**
     * Turns every HTTP response of [delegate], successful or not, into a successful HttpResult.
     * Only failures without a response (I/O errors, cancellation) stay failures.
     */
    private class HttpResultCall<T>(private val delegate: Call<T>) : Call<HttpResult<T>> {

        private fun wrap(response: Response<T>): Response<HttpResult<T>> =
            Response.success(HttpResult(response.raw(), response.body(), response.errorBody()))

        override fun execute(): Response<HttpResult<T>> = wrap(delegate.execute())

        override fun enqueue(callback: Callback<HttpResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@HttpResultCall, wrap(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@HttpResultCall, t)
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun clone(): Call<HttpResult<T>> = HttpResultCall(delegate.clone())

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
