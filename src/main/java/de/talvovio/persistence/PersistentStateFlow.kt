/*
 * Wraps a MutableStateFlow so that every write also goes to an EncryptedDataStore under a fixed
 * key, while reads and collection use the wrapped stateFlow. Setting value, emit, tryEmit and a
 * successful compareAndSet all pass through storeValue. Each collector is counted in
 * subscriptionCount for as long as its collection runs.
 */
package de.talvovio.persistence

import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KType
import kotlin.concurrent.withLock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import obfuscated.EncryptedDataStore

@OptIn(ExperimentalCoroutinesApi::class)
class PersistentStateFlow<T>(
    private val dataStore: EncryptedDataStore,
    private val key: String,
    private val type: KType,
    private val initialValue: T,
    private val stateFlow: MutableStateFlow<T>
) : MutableStateFlow<T>, StateFlow<T> by stateFlow {
    override var value: T
        set(value) = storeValue(value)
        get() = stateFlow.value

    private val lock = ReentrantLock()
    private val _subscriberCount = MutableStateFlow(0)
    override val subscriptionCount: StateFlow<Int> = _subscriberCount

    override suspend fun emit(value: T) {
        storeValue(value)
    }

    override fun tryEmit(value: T): Boolean {
        storeValue(value)
        return true
    }

    /**
     * stateFlow.collect never returns normally, so the finally block runs only on cancellation or
     * failure, and each increment is matched by one decrement.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        adjustSubscriberCount(1)
        try {
            stateFlow.collect(collector)
        } finally {
            adjustSubscriberCount(-1)
        }
    }

    override fun compareAndSet(
        expect: T, update: T
    ): Boolean {
        // The lock makes the check and the store one step, so concurrent compareAndSet calls
        // can't overwrite each other.
        lock.withLock {
            if (stateFlow.value == expect) {
                storeValue(update)
                return true
            } else
                return false
        }
    }

    /**
     * Uses the same lock as compareAndSet; for example, two collectors give 2, and one cancelling
     * leaves 1.
     */
    private fun adjustSubscriberCount(regSubscriber: Int) {
        lock.withLock {
            _subscriberCount.value += regSubscriber
        }
    }

    /**
     * Memory is updated before the store, so if put throws, collectors already hold the new value.
     */
    private fun storeValue(value: T) {
        stateFlow.value = value
        dataStore.put(value, key)
    }

    override fun resetReplayCache() = Unit
}
