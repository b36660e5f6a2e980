/*
 * Adapts a read-only StateFlow into a MutableStateFlow: reads and collection go to the delegate,
 * while every write is handed to valueSetter on the main thread. The new value shows up only once
 * whatever valueSetter updates feeds the delegate. Each collect call also raises and lowers a
 * collector count, which is exposed as subscriptionCount.
 */
package de.talvovio.meincongstar.shared.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MutableDelegateStateFlow<T>(
    private val delegate: StateFlow<T>,
    private val valueSetter: (T) -> Unit
) : MutableStateFlow<T> {
    override fun compareAndSet(expect: T, update: T): Boolean {
        // Returns true as soon as the delegate matches expect; if called off the main thread, the
        // update is only posted and may not be visible yet.
        return if (delegate.value == expect) {
            dispatchOnMainThread(update)
            true
        } else {
            false
        }
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
    }

    override val replayCache: List<T>
        get() = delegate.replayCache

    override var value: T
        get() = delegate.value
        set(value) = dispatchOnMainThread(value)

    override fun tryEmit(value: T): Boolean {
        dispatchOnMainThread(value)
        return true
    }

    override suspend fun emit(value: T) {
        dispatchOnMainThread(value)
    }

    // The setter is always invoked on the main thread
    private fun dispatchOnMainThread(value: T) {
        val mainLooper: Looper = Looper.getMainLooper()
        if (Looper.myLooper() == mainLooper) {
            valueSetter.invoke(value)
        } else {
            Handler(mainLooper).post {
                valueSetter.invoke(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        updateSubscriberCount(1)
        try {
            delegate.collect(collector)
        } finally {
            updateSubscriberCount(-1)
        }
    }

    private val lock = ReentrantLock()
    private val subscriberCount = MutableStateFlow(0)
    private val subscriberCountFlow: StateFlow<Int> = subscriberCount
    /**
     * The lock makes the read-add-write step atomic, so collectors starting and ending at the same
     * time don't lose changes; the finally in collect keeps the count balanced on cancellation
     * too.
     */
    private fun updateSubscriberCount(delta: Int) {
        lock.withLock {
            val count = subscriberCount.value + delta
            subscriberCount.value = count
        }
    }

    @ExperimentalCoroutinesApi
    override val subscriptionCount: StateFlow<Int>
        get() = subscriberCountFlow
}
