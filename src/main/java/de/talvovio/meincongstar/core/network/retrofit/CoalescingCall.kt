package de.talvovio.meincongstar.core.network.retrofit

import android.content.Context
import de.talvovio.meincongstar.core.network.retrofit.CoalescingCallAdapter.CallObserver
import de.talvovio.meincongstar.core.network.retrofit.adapter.RunningCallManager
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import obfuscated.RequestKey
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.adapter.rxjava.Result

/**
 * A call that is run through RunningCallManager under [requestKey]: while an identical request is
 * running, this call only waits for its result instead of sending its own.
 */
class CoalescingCall<T>(
    private val delegate: Call<T>,
    private val requestKey: RequestKey,
    private val context: Context
) : Call<T> {

    private val executed = AtomicBoolean(false)

    @Volatile
    private var canceled = false

    @Suppress("UNCHECKED_CAST")
    private fun start(observer: CallObserver) {
        // execute and enqueue share this flag, so a call runs only once.
        check(!executed.getAndSet(true)) { "Already executed." }
        RunningCallManager.instance.enqueue(requestKey, delegate as Call<Any?>, observer, context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Response<T> {
        val latch = CountDownLatch(1)
        var outcome: Result<T>? = null
        var cancellation: CancellationException? = null
        start(object : CallObserver {
            override fun onResult(result: Result<*>) {
                outcome = result as Result<T>
                latch.countDown()
            }

            override fun onCancelled(e: CancellationException) {
                cancellation = e
                latch.countDown()
            }
        })
        latch.await()
        cancellation?.let { throw it }
        val result = outcome!!
        if (result.isError) throw result.error()!!
        return result.response()!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun enqueue(callback: Callback<T>) {
        start(object : CallObserver {
            override fun onResult(result: Result<*>) {
                // A cancelled call no longer reports; its waiting caller is gone.
                if (canceled) return
                val typed = result as Result<T>
                if (typed.isError) {
                    callback.onFailure(this@CoalescingCall, typed.error()!!)
                } else {
                    callback.onResponse(this@CoalescingCall, typed.response()!!)
                }
            }

            override fun onCancelled(e: CancellationException) {
                callback.onFailure(this@CoalescingCall, e)
            }
        })
    }

    override fun isExecuted(): Boolean = executed.get()

    /**
     * Only this caller stops waiting; the shared request goes on for the other observers and is
     * cancelled for all on logout (RunningCallManager.cancelAll).
     */
    override fun cancel() {
        canceled = true
    }

    override fun isCanceled(): Boolean = canceled

    override fun clone(): Call<T> = CoalescingCall(delegate.clone(), requestKey, context)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
