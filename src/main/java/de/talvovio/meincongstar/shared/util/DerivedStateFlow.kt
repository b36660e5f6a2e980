/*
 * Exposes a StateFlow computed from other StateFlows' current values. Both reading value and
 * collecting send the inputs through one synchronized cache, so transform reruns only when some
 * input changes.
 */
package de.talvovio.meincongstar.shared.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DerivedStateFlow<T> constructor(
    private val flows: Iterable<StateFlow<*>>,
    private val transform: (Array<Any?>) -> T
) : StateFlow<T> {

    private val latestInputs: AtomicReference<Array<Any?>> = AtomicReference()
    private val cachedValue: AtomicReference<T> = AtomicReference()

    // Recomputes the value only when the input values differ from the last call
    private val wrappedTransform: (Array<Any?>) -> T = {
        synchronized(this) {
            // Compares the inputs element by element through lists. The stored inputs start as
            // null and are read as an empty array, so the first call with any inputs runs
            // transform.
            if ((latestInputs.get() ?: emptyArray()).asList() != it.asList()) {
                latestInputs.set(it)
                val value = transform(it)
                cachedValue.set(value)
            }
            cachedValue.get()
        }
    }

    override val replayCache: List<T>
        get() = listOf(value)

    override val value: T
        get() {
            // Takes each source's current value when read, in iteration order, so value stays
            // current even with no collector running.
            val values = flows.map { it.value }.toTypedArray()

            return wrappedTransform(values)
        }

    /**
     * The combined flow is started with stateIn inside this coroutine scope and lasts until the
     * collector is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        val flowArray = flows.toList().toTypedArray()
        combine(*flowArray) { wrappedTransform(it) }
            .stateIn(this)
            .collect(collector)
    }
}
