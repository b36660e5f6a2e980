package de.talvovio.meincongstar.core.ui.databinding

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] which just invokes an [observer] lambda each time
 * the flow emits a value.
 */
internal class ObserverCollector<T>(private val observer: (T) -> Unit) : FlowCollector<T> {
    /**
     * Runs the observer on whatever dispatcher the collecting coroutine uses, so the caller's
     * scope decides the thread.
     */
    override suspend fun emit(value: T) {
        observer(value)
    }
}
