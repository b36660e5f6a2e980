/*
 * A Flow whose collect throws NullPointerException on every call, so no collector ever receives a
 * value.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
class StubFlow : Flow<FlowValue> {
    override suspend fun collect(collector: FlowCollector<FlowValue>) {
        throw NullPointerException()
    }
}
