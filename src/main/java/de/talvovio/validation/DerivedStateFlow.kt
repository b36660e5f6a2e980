package de.talvovio.validation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * A [StateFlow] whose [value] is read from [source] and whose updates are taken from [errorSourceFlow].
 */
class DerivedStateFlow<T>(
    private val source: () -> T,
    private val errorSourceFlow: Flow<T>
) : StateFlow<T> {

    /**
     * Each collector gets its own state flow in its own scope. Repeated equal values are dropped,
     * so an error message that doesn't change is not delivered again.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        errorSourceFlow.distinctUntilChanged().stateIn(this).collect(collector)
    }

    override val value: T
        get() = source()

    /**
     * This holds a single item that is read fresh from the source, not taken from the collected
     * flow.
     */
    override val replayCache: List<T>
        get() = listOf(value)
}
