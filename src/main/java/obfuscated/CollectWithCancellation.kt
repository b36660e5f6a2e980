/*
 * Launches a new coroutine running FlowCollectLambda for each emitted value, first cancelling the
 * previous coroutine and waiting for it to finish. As a result, at most one action runs at a time.
 */
package obfuscated

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CollectWithCancellation<T>(
    val currentJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val action: TransformChannelFlow,
    val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val previousJob = currentJob.element
        if (previousJob != null) {
            previousJob.cancel(PreviousJobCancelledException())
            // Joining before the launch keeps the old job's work from overlapping the new one;
            // UNDISPATCHED then starts the new block right away in the caller.
            previousJob.join()
        }
        currentJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = FlowCollectLambda(action, collector, value, null))
    }
}
