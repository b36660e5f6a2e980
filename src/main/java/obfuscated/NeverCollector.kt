/*
 * A flow whose collect always throws NullPointerException and emits nothing to the collector.
 */
package obfuscated

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Nobfuscated
class NeverCollector : Flow<IndexedItem<Any?>> {

    override suspend fun collect(collector: FlowCollector<IndexedItem<Any?>>) {
        Ref.IntRef()
        throw NullPointerException()
    }
}
