/*
 * Bridges RxJava Observables to coroutines: awaitFirst suspends until the first value, error or
 * completion, subscribeIo works on the io scheduler and delivers on the main thread, and
 * mapToRXStateFlow copies each value into a StateFlow. In awaitFirst, the observer callbacks and
 * the code after subscribe share an AtomicBoolean and an AtomicReference.
 */
package de.talvovio.meincongstar.core.util

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turn the RXJava [Observable] into a suspendable call.
 */
suspend fun <T : Any> Observable<T>.awaitFirst(): T = suspendCancellableCoroutine {
    // Set by whichever callback resumes first; a continuation may be resumed only once, so the
    // other callbacks check this flag.
    val resumeSubscription: AtomicBoolean = AtomicBoolean(false)
    val subscription: AtomicReference<Subscription?> = AtomicReference()
    val sub = subscribe(object : Observer<T> {
        override fun onNext(t: T) {
            // Stops further emissions after the first value; getAndSet(null) makes this happen at
            // most once.
            subscription.getAndSet(null)?.unsubscribe()
            if (!resumeSubscription.getAndSet(true)) {
                it.resume(t)
            }
        }

        override fun onError(e: Throwable) {
            if (!resumeSubscription.getAndSet(true)) {
                it.resumeWithException(e)
            }
        }

        override fun onCompleted() {
            if (!resumeSubscription.get()) {
                it.resumeWithException(
                    NoSuchElementException("Observable completed before emitting a value")
                )
            }
        }

    })
    // If the value arrived synchronously inside subscribe, onNext found no stored subscription, so
    // the subscription is ended here instead.
    if (resumeSubscription.get()) {
        sub.unsubscribe()
    } else {
        subscription.set(sub)
    }

    it.invokeOnCancellation { sub.unsubscribe() }
}

/**
 * Subscribe with [Schedulers.io] and deliver on the main thread.
 */
fun <T> Observable<T>.subscribeIo(
    onError: ((Throwable) -> Unit)?,
    onNext: (T) -> Unit,
): Subscription =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            onNext,
            { onError?.invoke(it) },
        )

/**
 * The observable's latest value as a StateFlow, starting at initialValue; the subscription ends
 * with the scope, and an error is logged and ends the updates.
 */
fun <T> Observable<T>.mapToRXStateFlow(initialValue: T, scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.flow.StateFlow<T> {
    val state = kotlinx.coroutines.flow.MutableStateFlow(initialValue)
    val subscription = subscribe({ state.value = it }, { timber.log.Timber.e(it) })
    // When the scope has no Job, the scope never ends this subscription.
    scope.coroutineContext[kotlinx.coroutines.Job]?.invokeOnCompletion { subscription.unsubscribe() }
    return state
}
