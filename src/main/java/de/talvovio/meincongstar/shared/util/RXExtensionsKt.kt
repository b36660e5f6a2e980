/*
 * Extension helpers that connect RxJava 1 streams to coroutines, LiveData and Android dialogs.
 * When a stream fails, it can be sent through a modal retry dialog: retryWhen turns each error
 * into an Observable that posts a dialog to the main looper. That Observable either emits one
 * item, which resubscribes the source, or re-emits the error, which ends the stream. Other helpers
 * wait from suspend code for a first item or for completion, unwrap Retrofit Result objects,
 * choose schedulers, and post true/false progress flags into MutableLiveData around subscription
 * and termination.
 */
package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> Observable<T>.askUserToRetryOnError(
    context: Context,
    allowRetry: (Throwable) -> Boolean = { true },
    message: (Throwable) -> String = { context.getString(R.string.error_dialog_message) }
): Observable<T> {
    // retryWhen resubscribes upstream each time the inner Observable emits and ends with its error
    // when it errors. flatMap gives each failure its own dialog.
    return retryWhen { ob: Observable<out Throwable?> ->
        ob.flatMap { error: Throwable? ->
            buildRetryObservable(context, error!!, allowRetry, message)
        }
    }
}

/**
 * Resumes with Unit on completion and rethrows the error in the suspended caller. Cancelling the
 * coroutine unsubscribes the Rx subscription.
 */
suspend fun Completable.awaitCompletion() = suspendCancellableCoroutine { cont ->
    subscribe(object : CompletableSubscriber {
        override fun onSubscribe(s: Subscription) {
            cont.invokeOnCancellation { s.unsubscribe() }
        }

        override fun onCompleted() {
            cont.resume(Unit)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}

/**
 * Suspends until the first item arrives. The done flag lets only the first of onNext or onError
 * resume the continuation, since the two may race. Completing without any item throws
 * NoSuchElementException.
 */
suspend fun <T> rx.Observable<T>.awaitFirst(): T = suspendCancellableCoroutine { cont ->
    val done = AtomicBoolean(false)
    val subscriptionRef = AtomicReference<Subscription?>(null)
    val subscription = subscribe(object : Subscriber<T>() {
        override fun onCompleted() {
            // After an item, done is already true, so the normal completion that follows is
            // ignored.
            if (!done.get()) {
                cont.resumeWithException(NoSuchElementException("Observable completed before emitting a value"))
            }
        }

        override fun onNext(t: T) {
            // Stops the source after the first item. If the item arrives synchronously inside
            // subscribe(), the ref is still null here, and the check after subscribe returns
            // handles it.
            subscriptionRef.getAndSet(null)?.unsubscribe()
            if (!done.getAndSet(true)) {
                cont.resume(t)
            }
        }

        override fun onError(e: Throwable) {
            if (!done.getAndSet(true)) {
                cont.resumeWithException(e)
            }
        }
    })
    // A synchronous emission already set done, so the subscription is dropped at once instead of
    // being stored for onNext.
    if (done.get()) {
        subscription.unsubscribe()
    } else {
        subscriptionRef.set(subscription)
    }
    cont.invokeOnCancellation { subscription.unsubscribe() }
}

fun <T> Observable<T>.filterNullValues(): Observable<T> =
    filter { it != null }

private fun buildRetryObservable(
    context: Context,
    e: Throwable,
    allowRetry: (Throwable) -> Boolean,
    message: (Throwable) -> String
): Observable<Any?> {
    Timber.e(e)
    // Errors are logged in both cases. When retry is not allowed, the error goes straight back to
    // retryWhen and ends the stream.
    if (!allowRetry(e)) {
        return Observable.error(e)
    }
    // The dialog appears only when retryWhen subscribes here. The subscriber is held until the
    // user presses a button.
    return Observable.unsafeCreate { subscriber: Subscriber<in Any?>? ->
        showRetryDialogOnMainThread(message, e, context, subscriber)
    }
}

private fun showRetryDialogOnMainThread(
    messageFunction: (Throwable) -> String?,
    error: Throwable,
    context: Context,
    subscriber: Subscriber<in Any?>?
) {
    // Posted to the main looper because the error can arrive on any scheduler thread.
    Handler(Looper.getMainLooper()).post {
        showRetryDialog(
            messageFunction,
            error,
            context,
            subscriber
        )
    }
}

private fun showRetryDialog(
    messageFunction: (Throwable) -> String?,
    error: Throwable,
    context: Context,
    subscriber: Subscriber<in Any?>?
) {
    try {
        // A null message from the callback falls back to the generic error text.
        val message = messageFunction(error)
            ?: context.getString(R.string.error_dialog_message)
        // The dialog cannot be cancelled, so the user must pick a button. Otherwise the held
        // subscriber would never get a signal and the stream would wait forever.
        TalvovioAlertDialogBuilder(context)
            .setMessage(message)
            .setTitle(R.string.error_dialog_header)
            .setCancelable(false)
            .setNegativeButton(context.getString(R.string.dialog_negative)) { di: DialogInterface? ->
                onRetryDeclined(
                    subscriber,
                    error,
                    di
                )
            }
            .setPositiveButton(R.string.dialog_retry) { di: DialogInterface? -> onRetryAccepted(subscriber, di) }
            .create()
            .show()
    } catch (e1: Exception) {
        // If the dialog cannot be shown, the original error is forwarded as if the user declined,
        // which ends the stream.
        Timber.e(e1, "Could not show dialog for retrying failed Observable")
        if (!subscriber!!.isUnsubscribed) {
            subscriber.onError(error)
        }
    }
}

private fun onRetryDeclined(subscriber: Subscriber<in Any?>?, error: Throwable, di: DialogInterface?) {
    // Downstream may unsubscribe while the dialog is open, so the subscriber gets a signal only if
    // it is still live.
    if (!subscriber!!.isUnsubscribed) {
        subscriber.onError(error)
    }
}

private fun onRetryAccepted(subscriber: Subscriber<in Any?>?, di: DialogInterface?) {
    if (!subscriber!!.isUnsubscribed) {
        // The item's value is irrelevant. Any onNext makes retryWhen resubscribe the source.
        subscriber.onNext(null)
    }
}

/**
 * There are three cases. A successful response emits its body, which may be null. A transport
 * failure (isError) rethrows its error. A non-successful HTTP response becomes an HttpException.
 */
fun <T> Observable<Result<T>>.handleResponse(): Observable<T> {
    return map { result: Result<T> ->
        if (result.response()?.isSuccessful == true) {
            result.response()!!.body()
        } else if (result.isError) {
            throw result.error()!!
        } else {
            throw HttpException(result.response())
        }
    }
}

fun <T> Observable<T>.subscribeInBackground(
    onError: ((Throwable) -> Unit),
    onNext: ((T) -> Unit)
): Subscription {
    // Upstream work runs on the io scheduler, and both callbacks run on the main thread.
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                onNext(it)
            }
        ) {
            onError(it)
        }
}

/**
 * An error becomes a plain completion, so subscribers see neither the error nor any later items.
 */
fun <T> Observable<T>.onErrorResumeEmpty(): Observable<T> {
    return onErrorResumeNext(Observable.empty())
}

fun Completable.subscribeInBackground(errorHandler: (Throwable) -> Unit = {
    Timber.e(it)
}): Subscription {
    // Subscription and the result both stay on io. The default handler only logs errors.
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(
            {
                // Nothing to do
            }, errorHandler
        )
}

/**
 * onNext defaults to a no-op, and errors are only logged through Timber.
 */
fun <T> Observable<T>.subscribeInBackgroundLogErrors(onNext: Action1<in T> = Action1 { }): Subscription {
    return subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(
            onNext, Timber::e
        )
}

/** One upstream subscription for all subscribers; a late subscriber gets the latest item first. */
fun <T> Observable<T>.shared(): Observable<T> = replay(1).refCount()

fun <T> Observable<T>.asLiveData(resubscribe: Boolean): RXLiveData<T> {
    return RXLiveData(this, resubscribe)
}

/** Sets [progress] while this runs: true on subscribe, false once it ends or is unsubscribed. */
fun <T> Observable<T>.withProgress(progress: MutableLiveData<Boolean>): Observable<T> =
    doOnSubscribe { progress.postValue(true) }
        .doOnTerminate { progress.postValue(false) }
        .doOnUnsubscribe { progress.postValue(false) }

/**
 * Works like withProgress for a Completable. postValue allows the flag to be set from any thread.
 * Termination covers completion and error, and unsubscribe covers cancellation.
 */
fun Completable.updateProgress(liveData: MutableLiveData<Boolean>): Completable {
    val showProgress = { it: Subscription? ->
        liveData.postValue(true)
    }
    return doOnSubscribe(showProgress)
        .doOnTerminate {
            liveData.postValue(false)
        }
        .doOnUnsubscribe {
            liveData.postValue(false)
        }
}

/**
 * Same behaviour as withProgress. An unsubscribe after termination just posts false a second time.
 */
fun <T> Observable<T>.updateProgressOnObservable(
    liveData: MutableLiveData<Boolean>
): Observable<T> {
    return doOnSubscribe {
        liveData.postValue(true)
    }.doOnTerminate {
        liveData.postValue(false)
    }.doOnUnsubscribe {
        liveData.postValue(false)
    }
}

/**
 * On progress delayed live data posting by [delay] in [TimeUnit.MILLISECONDS]
 */
fun Completable.updateProgressDelayed(
    liveData: MutableLiveData<Boolean>,
    delay: Long
): Completable {
    // With a delay of 300: if the source ends at 200 ms, the flag is set before the timer fires,
    // so progress never shows. If it ends at 500 ms, progress shows from 300 ms to 500 ms.
    return Completable.defer {
        val alreadyFinished = AtomicBoolean(false)
        // Each subscription starts its own timer and flag; the flag keeps it from showing
        // progress after finishing.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!alreadyFinished.get()) {
                    // The value setter must run on the main thread, which is why both the timer
                    // and the source observe on the main thread.
                    liveData.value = true
                }
            }
        observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                alreadyFinished.set(true)
                liveData.value = false
            }
            .doOnUnsubscribe {
                alreadyFinished.set(true)
                liveData.value = false
            }
    }
}

/**
 * Returns the same subscription so the call can sit at the end of a subscribe chain.
 */
fun Subscription.addToComposite(compositeSubscription: CompositeSubscription): Subscription {
    compositeSubscription.add(this)
    return this
}

fun <S, T> Observable<S>.asStateFlow(
    initialValue: T,
    coroutineScope: CoroutineScope
): StateFlow<T> {
    return RXStateFlow(this, initialValue, coroutineScope)
}

/** Shows a progress dialog on [activity] (a lifecycle owner) while this stream runs. */
fun <T> Observable<T>.withLoadingDialog(activity: Context): Observable<T> {
    val showing = MutableLiveData(false)
    // The context must also be a LifecycleOwner, or the cast throws ClassCastException. The dialog
    // follows the showing flag, which starts false and is then toggled by withProgress.
    TalvovioProgressDialog.showWithLiveMessage(activity, showing, activity as LifecycleOwner)
    return withProgress(showing)
}
