/*
 * Cold Flow: each collect call starts a fresh FlowCombiner.combine over the same flows array,
 * emitting lists of GradientStop values to the collector.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class CombinedFlow2(private val flows: Array<Flow<*>>) : Flow<List<GradientStop<String, Boolean>>> {

    override suspend fun collect(collector: FlowCollector<List<GradientStop<String, Boolean>>>) {
        FlowCombiner.combine(CombinedCollector(flows), CombinedTransform(null), collector, flows)
    }

}
