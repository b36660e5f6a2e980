package androidx.work.impl.workers

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states in which the constraints are not met.
internal class ConstraintFlowCollector<T>(private val downstream: FlowCollector<ConstraintsState.ConstraintsNotMet>) : FlowCollector<ConstraintsState>  {
    override suspend fun emit(value: ConstraintsState) {
        // Met states are dropped, so downstream stays silent while constraints hold; the order of
        // emitted states is kept.
        if (value is ConstraintsState.ConstraintsNotMet) {
            downstream.emit(value)
        }
    }
}
