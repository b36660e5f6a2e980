/*
 * Adapts an RxJava Observable into a StateFlow. The subscription made at construction writes each
 * value into one MutableStateFlow and an error into a second one. collect combines the two, so
 * collectors receive values until an error is recorded, and that error is then thrown into them.
 * The subscription is kept until the cleanup registered with the scope unsubscribes it.
 */
package de.talvovio.meincongstar.shared.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import rx.Observable
import rx.Observer
import rx.Subscription

/**
 * A [StateFlow] that mirrors the values of an RxJava [Observable]; an error of the observable
 * is rethrown to the collectors.
 */
internal class RXStateFlow<S, T>(
    observable: Observable<S>,
    initialValue: T,
    coroutineScope: CoroutineScope
) : StateFlow<T> {

    private val valueFlow = MutableStateFlow(initialValue)

    /**
     * Stays null until onError runs, and nothing in this class resets it, so one error ends every
     * later collection.
     */
    private val errorFlow: MutableStateFlow<Throwable?> = MutableStateFlow(null)

    var subscription: Subscription? = null

    private val observer = object : Observer<S> {

        override fun onCompleted() {
            // nothing
        }

        override fun onError(e: Throwable) {
            errorFlow.value = e
        }

        override fun onNext(t: S) {
            // After an error, later values are dropped, so the value flow keeps the last value
            // seen before the failure.
            if (errorFlow.value == null) {
                // The S-to-T cast is unchecked under erasure, so a mismatched type fails only
                // where a collector uses the value.
                @Suppress("UNCHECKED_CAST")
                valueFlow.value = t as T
            }
        }
    }

    init {
        subscription = observable.subscribe(observer)
        coroutineScope.doOnCancellation {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    override val value: T
        get() = valueFlow.value

    /**
     * A StateFlow replays exactly one item, the current value.
     */
    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Both StateFlows always hold a value, so combine emits at once. A pair with an error
        // makes ErrorUnwrappingCollector throw, which ends this collect with that error.
        errorFlow.combine(valueFlow) { error, value -> error to value }
            .collect(ErrorUnwrappingCollector(collector))
        // Satisfies the Nothing return type, which does not allow collect to return normally.
        awaitCancellation()
    }

    private class ErrorUnwrappingCollector<T>(private val collector: FlowCollector<T>) :
        FlowCollector<Pair<Throwable?, T>> {
        override suspend fun emit(value: Pair<Throwable?, T>) {
            val (error, value) = value
            if (error == null) {
                collector.emit(value)
            } else {
                throw error
            }
        }
    }
}
