/*
 * Flow that emits its stored value exactly once to each collector and then completes.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class SingleValueFlow(val value: Any) : Flow<Any> {
    public override suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(this.value)
    }
}
