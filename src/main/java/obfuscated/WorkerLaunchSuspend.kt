package obfuscated

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@ClassMarker
internal class WorkerLaunchSuspend(private val owner: WorkerWrapper) : suspend (CoroutineScope) -> Boolean {

    /**
     * Every exception becomes an outcome, so the transaction below always runs.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Run the worker in the wrapper's context and map failures to an outcome
        val outcome: WorkerWrapper.Outcome = try {
            withContext(owner.workerContext, RunWorkerBlock(owner))
        } catch (e: StopException) {
            WorkerWrapper.Outcome.Stopped(e.reason)
        } catch (_: CancellationException) {
            WorkerWrapper.Outcome.Failure(0)
        } catch (e: Throwable) {
            WorkLogger.get().error(WorkerTags.TAG, "Unexpected error in WorkerWrapper", e)
            WorkerWrapper.Outcome.Failure(0)
        }
        // Apply the outcome inside a database transaction
        return owner.workDatabase.runInTransaction(TransactionTask(1, outcome, owner))
    }
}
