package de.talvovio.meincongstar.core.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DerivedStateFlow<T>(
    private val flows: Iterable<StateFlow<*>>,
    private val transform: (Array<Any?>) -> T
) : StateFlow<T> {

    private val latestValues = AtomicReference<Array<Any?>>()
    private val cachedValue = AtomicReference<T>()

    // Reuses the last result while the input values are unchanged.
    private val combiner: (Array<Any?>) -> T = { values ->
        synchronized(this) {
            val latest = latestValues.get()
            if (latest != null && latest.contentEquals(values)) {
                cachedValue.get()
            } else {
                transform(values).also {
                    // Array and result are stored under the lock, so a concurrent caller never
                    // pairs new values with the old result.
                    latestValues.set(values)
                    cachedValue.set(it)
                }
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        coroutineScope {
            // Each collector gets its own combine and stateIn in its own scope, so upstream
            // subscriptions live only as long as that collection; stateIn drops repeats of an
            // equal result.
            combine(flows) { combiner(it) }.stateIn(this).collect(collector)
        }
    }

    /**
     * Reads every source value now and runs the shared cache, so an unchanged input array returns
     * the stored result without calling transform.
     */
    override val value: T get() = flows.map { it.value }.toTypedArray().let(combiner)

    override val replayCache: List<T> get() = listOf(value)

}
