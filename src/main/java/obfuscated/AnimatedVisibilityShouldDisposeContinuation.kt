/*
 * Turns the child transition's state into a snapshot flow and hands each emission to
 * DisposeDecisionCollector, together with the produce scope and the current dispose predicate. It
 * suspends while collecting.
 */
package obfuscated

import androidx.compose.runtime.snapshotFlow

private suspend fun AnimatedVisibilityShouldDisposeContinuation(
    produceScope: ValueObservable<Boolean>,
    childTransition: StateTransition<VisibilityPhase>,
    shouldDisposeBlockUpdated: ComposeState<(VisibilityPhase, VisibilityPhase) -> Boolean>,
) {
    snapshotFlow(TransitionStateLambda(childTransition)).collect(
        DisposeDecisionCollector(produceScope, childTransition, shouldDisposeBlockUpdated),
    )
}
