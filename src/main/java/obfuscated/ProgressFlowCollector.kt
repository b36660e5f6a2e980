package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the values of [flow] to the collector through a [WorkRequestSpecCollector]
 * that uses [transform].
 */
@GeneratedMarker
class ProgressFlowCollector(
    val flow: WorkProgressFlow,
    val transform: WorkRequestSpec.Companion,
) : Flow<WorkRequestSpec> {
    /**
     * Each collect call collects the work progress flow again and maps its values through
     * transform.
     */
    override suspend fun collect(collector: FlowCollector<WorkRequestSpec>) {
        flow.collect(WorkRequestSpecCollector(collector, transform))
    }
}
