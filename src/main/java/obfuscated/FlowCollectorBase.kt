/*
 * Wraps each collector in a CheckedCollector tied to the caller's context, runs collectInternal,
 * and always releases the wrapper, even when collection throws.
 */
package obfuscated

import kotlin.coroutines.coroutineContext

@FlowMarker
abstract class FlowCollectorBase<T> : Flow<T>, CancellableSource<T> {

    final override suspend fun collect(collector: ValueSink<T>) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            collectInternal(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    abstract suspend fun collectInternal(collector: CheckedCollector<T>)

}
