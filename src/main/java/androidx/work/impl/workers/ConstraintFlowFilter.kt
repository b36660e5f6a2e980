/*
 * Wraps a constraint-state flow so collectors receive only the not-met states; each collect
 * subscribes upstream through a filtering collector.
 */
package androidx.work.impl.workers

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConstraintFlowFilter(private val flow: Flow<ConstraintsState>) : Flow<ConstraintsState.ConstraintsNotMet> {
    override suspend fun collect(collector: FlowCollector<ConstraintsState.ConstraintsNotMet>) {
        flow.collect(ConstraintFlowCollector<ConstraintsState>(collector))
    }
}
