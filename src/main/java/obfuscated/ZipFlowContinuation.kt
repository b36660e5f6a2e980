/*
 * Zips two flows. flow2 is sent into a channel by a producer coroutine. Each value collected from
 * flow is paired with the next value received, transformed and emitted downstream. When the
 * channel closes, the collection of flow runs under its own Job and is stopped by an exception
 * owned by that Job, which is then swallowed. The producer is cancelled on every exit.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZipFlowContinuation(
    private val flow2: Flow<Any?>,
    private val flow: Flow<Any?>,
    private val thisUnsafeFlow: FlowCollector<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val second = scope.produce<Any?> {
            flow2.collect { send(it) }
        }
        val collectJob = Job()
        (second as SendChannel<*>).invokeOnClose {
            if (collectJob.isActive) {
                // Cancels the collection even if it is suspended somewhere other than the receive.
                collectJob.cancel(FlowAbortException(collectJob))
            }
        }
        try {
            val scopeContext = scope.coroutineContext
            val countOrElement = threadContextElements(scopeContext)
            val newContext = scope.coroutineContext + collectJob
            // The collection runs under collectJob, so cancelling that job stops it.
            withContextUndispatched(newContext, Unit, threadContextElements(newContext)) {
                flow.collect { value ->
                    withContextUndispatched(scopeContext, Unit, countOrElement) {
                        // Receiving switches back to the outer scope's context, outside
                        // collectJob.
                        val otherValue = second.receiveCatching()
                        // A closed channel means flow2 ended first. Aborting with collectJob as
                        // owner lets the catch below end quietly.
                        if (otherValue.isClosed) {
                            throw FlowAbortException(collectJob)
                        }
                        thisUnsafeFlow.emit(transform(value, otherValue.getOrThrow()))
                    }
                }
            }
        } catch (e: FlowAbortException) {
            // Only the abort raised for this collection ends it quietly
            if (e.owner !== collectJob) {
                throw e
            }
        } finally {
            // Stops the producer whether zipping completed, aborted or failed.
            second.cancel()
        }
    }
}
