package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class SuspendingIteratorCollector : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The iterator is never assigned, so collecting fails with a NullPointerException.
        val iterator: Iterator<Any?>? = null
        while (iterator!!.hasNext()) {
            collector.emit(iterator.next())
        }
    }
}
