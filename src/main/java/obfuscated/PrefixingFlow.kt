/*
 * Cold flow: nothing runs until collect, which collects upstream through a ForwardingCollector
 * given the downstream collector and text.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@WR7
class PrefixingFlow(val upstream: SourceFlow, val text: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ForwardingCollector(collector, text))
    }
}
