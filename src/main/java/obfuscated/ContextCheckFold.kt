/*
 * Fold step that compares each element of a collector's context with the original context,
 * counting matches and rejecting emissions from other jobs.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

private fun ContextCheckFold(count: Int, element: CoroutineContext.Element, originalContext: CoroutineContext): Int {
    val collectKey = element.key
    val parentJob = originalContext[collectKey]
    // For the Job element, scope jobs are skipped upward, and a job that still differs throws.
    return if (collectKey == Job.Key) {
        // walk up through scope jobs until the collecting job or another job is reached
        var childJob: Job? = element as Job?
        val parentJob = parentJob as Job?
        while (childJob != null && childJob != parentJob) {
            // A job that is not a scope job stops the walk, so it stays unequal and the check
            // below throws.
            childJob = if (childJob is ScopeJob) childJob.parent else break
        }

        if (childJob != parentJob) {
            error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $childJob, expected child of $parentJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
        }

        // The job counts as a match only when the original context has one.
        if (parentJob != null) count + 1 else count
    } else {
        // A differing element, such as another dispatcher, gives Int.MIN_VALUE, and later +1 steps
        // keep that far below any real count.
        if (element != parentJob) Int.MIN_VALUE else count + 1
    }
}
