/*
 * Turns one HTTP call into a subscription. When a subscriber arrives, d builds a ResultPropagator,
 * runs its CoalescingCall synchronously on the calling thread and hands the result or the caught
 * exception to deliverResult. CoalescingCall also gets a callback into deliverResult. Because
 * deliverResult clears its subscriber after the first delivery, each subscriber sees at most one
 * onNext and one onCompleted. A null result only asks whether anyone is still listening, and
 * cancels the call if not.
 */
package de.talvovio.meincongstar.core.network.retrofit.adapter.rxjava

import android.app.Application
import android.content.Context
import android.os.Looper
import de.talvovio.meincongstar.core.network.retrofit.CoalescingCall
import obfuscated.Call
import obfuscated.CallFactory
import obfuscated.CallResult
import obfuscated.DownloadTicket
import obfuscated.Endpoints
import obfuscated.HttpCall
import obfuscated.Logger
import obfuscated.RequestKey
import obfuscated.ResponseConverter
import obfuscated.Subscriber
import rx.k
import java.util.concurrent.CancellationException

internal class ObservableCall<T : Any>(
    endpoints: Endpoints<T>,
    private val callDescriptor: RequestKey,
    callFactory: CallFactory,
    private val responseBodyConverter: ResponseConverter<DownloadTicket?, T>,
    context: Application
) : k.a<CallResult<T>> {

    /**
     * Endpoints<T> is stored as the Call<T> that each ResultPropagator runs.
     */
    private val call: Call<T> = endpoints
    private val callFactory: HttpCall.Factory = callFactory
    private val context: Context = context

    override fun d(subscriber: Subscriber<in CallResult<T>>) {

        // This only logs; the call still runs and blocks whichever thread subscribed.
        if (Looper.getMainLooper().isCurrentThread) {
            Logger.debug("Making network call on main thread! This will freeze the UI so it's a total no-go!")
        }

        val resultPropagator = ResultPropagator(
            call,
            callDescriptor,
            callFactory,
            responseBodyConverter,
            context,
            subscriber
        )

        try {
            // If the callback has already delivered a result, the subscriber is null by now, so
            // this second delivery returns false and does nothing.
            val execute = resultPropagator.coalescingCall.execute()
            resultPropagator.deliverResult(CallResult(execute, null))
        } catch (throwable: Exception) {
            // Only Exception is caught. A CancellationException here completes the subscriber
            // without any onNext.
            resultPropagator.deliverResult(CallResult.error(throwable))
        }
    }

    class ResultPropagator<T : Any>(
        call: Call<T>,
        requestKey: RequestKey,
        callFactory: HttpCall.Factory,
        responseBodyConverter: ResponseConverter<DownloadTicket?, T>,
        context: Context,
        subscriber: Subscriber<in CallResult<T>>
    ) {

        private var subscriber: Subscriber<in CallResult<T>>? = subscriber

        /**
         * subscriber is declared above, so it is already assigned before this lambda, which
         * captures this, can call deliverResult.
         */
        @Suppress("LeakingThis")
        val coalescingCall =
            CoalescingCall(
                call,
                requestKey,
                callFactory,
                responseBodyConverter,
                context
            ) { result: CallResult<T>? ->
                deliverResult(result)
            }

        /**
         * Delivers [result] to the subscriber, if there still is one, and completes it afterwards.
         * A null [result] only checks whether the subscriber is still subscribed; if it is not,
         * the [coalescingCall] is cancelled.
         *
         * @return True if the subscriber is still subscribed and [result] is null, false otherwise.
         */
        fun deliverResult(result: CallResult<T>?): Boolean {
            val subscriber = subscriber ?: return false

            // Once the subscriber has unsubscribed it is dropped, so every later call returns
            // false at the first line.
            if (subscriber.subscription.isUnsubscribed) {
                if (result == null) {
                    // The subscriber has unsubscribed, so the call is cancelled
                    coalescingCall.cancel()
                }
                this.subscriber = null
                return false
            }
            if (result != null) {

                // Cancellations are not passed on to the subscriber
                val isCancellation = result.error is CancellationException

                if (!isCancellation) {
                    subscriber.onNext(result)
                }

                // This is checked again because onNext may have unsubscribed.
                if (!subscriber.subscription.isUnsubscribed) {
                    subscriber.onCompleted()
                }
                this.subscriber = null
                return false
            }
            return true
        }
    }
}
