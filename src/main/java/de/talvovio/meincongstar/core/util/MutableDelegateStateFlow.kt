/*
 * Presents a read-only state as a mutable flow. Reads and collection come from delegate.flow,
 * while every write goes through valueSetter on the main thread. The write runs directly there or
 * is posted to the main Handler from other threads. Collectors are counted into subscriptionCount
 * while they collect.
 */
package de.talvovio.meincongstar.core.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.MutableFlow
import obfuscated.ReadOnlyState
import obfuscated.ValueFlow

internal class MutableDelegateStateFlow<T>(
    private val delegate: ReadOnlyState<T?>,
    private val valueSetter: (T?) -> Unit,
) : ValueFlow<T?>, MutableFlow<T?> {

    private val lock = ReentrantLock()

    override var value: T?
        get() = delegate.flow.value
        set(next) {
            // Off the main thread the write is posted, so reading value right after setting it can
            // still return the old value.
            setValueOnMainThread(next)
        }

    private val collectorCount = MutableStateFlow(0)

    override val subscriptionCount = collectorCount

    /**
     * Returns true once the current value equals expect, even when the write is only posted and
     * runs later.
     */
    override fun compareAndSet(expect: T?, update: T?): Boolean {
        if (delegate.flow.value == expect) {
            setValueOnMainThread(update)
            return true
        }
        return false
    }

    override suspend fun collect(collector: FlowCollector<T?>): Nothing {
        adjustCollectorCount(1)
        try {
            delegate.flow.collect(collector)
        } finally {
            // The finally block also runs on cancellation, so the count drops whenever a collector
            // stops.
            adjustCollectorCount(-1)
        }
    }

    private fun setValueOnMainThread(value: T?) {
        val mainLooper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            valueSetter(value)
        } else {
            val runnable = Runnable { valueSetter(value) }
            Handler(mainLooper).post(runnable)
        }
    }

    override suspend fun emit(value: T?) {
        setValueOnMainThread(value)
    }

    override fun tryEmit(value: T?): Boolean {
        setValueOnMainThread(value)
        // Always reports success, since no buffer exists that could be full.
        return true
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        // No action needed
    }

    private fun adjustCollectorCount(amount: Int) {
        lock.withLock {
            // The lock makes the read and add one step when collectors start or end on different
            // threads.
            collectorCount.value += amount
        }
    }
}
