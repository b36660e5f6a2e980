/*
 * Bridges an RxJava Observable into LiveData: becoming active subscribes on the IO scheduler,
 * items are observed on the main thread and set as the value, and becoming inactive unsubscribes.
 * observerRef holds the current LiveDataObserver, which is also the AtomicReference to its own
 * Subscription, so each new subscription cancels the previous one. Without resubscribe, the source
 * is subscribed only on the first activation and dropped on the first deactivation.
 */
package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class RXLiveData<T> (observable: Observable<T>, private val resubscribe: Boolean) : LiveData<T>() {

    private var source: Observable<T>? = observable
    val observerRef = AtomicReference<LiveDataObserver>()
    private val started = AtomicBoolean(false)

    override fun getValue(): T? {
        // Without active observers, subscribe once to refresh the value and drop the subscription again
        if (!hasActiveObservers()) {
            val observer: LiveDataObserver = LiveDataObserver()
            observerRef.getAndSet(observer)?.get()?.unsubscribe()
            observer.set(source?.take(1)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(observer))
        }
        return super.getValue()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(observer)
    }

    override fun onActive() {
        super.onActive()
        if (resubscribe || !started.getAndSet(true)) {
            subscribe()
        }
    }

    override fun onInactive() {
        super.onInactive()
        observerRef.getAndSet(null)?.get()?.unsubscribe()
        if (!resubscribe) {
            // Once the source is dropped, later subscribe or reload calls find it null and
            // subscribe to nothing.
            source = null
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
    }

    /** Subscribes to the source again, so the value follows its newest item. */
    fun reload() = subscribe()

    fun subscribe() {
        val observer: LiveDataObserver = LiveDataObserver()
        observerRef.getAndSet(observer)?.get()?.unsubscribe()
        observer.set(source?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer))
    }

    inner class LiveDataObserver: AtomicReference<Subscription>(), rx.Observer<T> {
        override fun onCompleted() {
            // compareAndSet clears the slot only if this observer is still current, so a newer
            // subscription is not lost.
            observerRef.compareAndSet(this, null)
        }

        override fun onError(ex: Throwable) {
            observerRef.compareAndSet(this, null)
            throw ex
        }

        override fun onNext(item: T) {
            value = item
        }
    }
}
