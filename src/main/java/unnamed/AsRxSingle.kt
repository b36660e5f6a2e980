package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Single
import rx.subscriptions.Subscriptions

/**
 * A Single that runs this suspend block in [scope] on each subscription and emits its result, or
 * its error; unsubscribing cancels the running block.
 */
fun <T> (suspend () -> T).asRxSingle(scope: CoroutineScope): Single<T> = Single.create { subscriber ->
    val job = scope.launch {
        val result = try {
            this@asRxSingle()
        } catch (e: Throwable) {
            if (!subscriber.isUnsubscribed) subscriber.onError(e)
            return@launch
        }
        if (!subscriber.isUnsubscribed) subscriber.onSuccess(result)
    }
    subscriber.add(Subscriptions.create { job.cancel() })
}
