/*
 * Suspend-lambda object. invoke ignores its CoroutineScope, builds an ExecutionBlock from jobRan,
 * engine and next, and hands it to CoroutineLauncher.runOn together with
 * MainDispatchers.dispatcher.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Runs the next pending execution on the main dispatcher. */
internal class ProcessNextExecutionContinuation(
    val jobRan: MutableValue<Boolean>,
    val engine: AutomationEngine,
    val next: AutomationEngine.PendingExecution,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        CoroutineLauncher.runOn(MainDispatchers.dispatcher, ExecutionBlock(jobRan, engine, next, null))
    }
}
