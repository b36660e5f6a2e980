package de.talvovio.meincongstar.shared.util

import java.util.concurrent.atomic.AtomicInteger
import rx.Observable

/**
 * Maps each emitted item to its successive count, starting at one.
 */
private class SuccessiveCount<T> : Observable.Transformer<T, Int> {
    /**
     * Shared across all subscriptions of this transformer, so a second subscriber continues the
     * count instead of restarting at one.
     */
    private val counter = AtomicInteger()

    override fun call(source: Observable<T>): Observable<Int> {
        return source.map { counter.incrementAndGet() }
    }
}
