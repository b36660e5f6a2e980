/*
 * Completion handler: when the throwable is a CancellationWithReason, it passes that reason to the
 * worker's stop, then it calls cancel(false) on the await target in every case.
 */
package obfuscated

import androidx.work.g

private class WorkerCancellationHandler(private val worker: g, private val awaitTarget: AwaitTarget<*>) :
    LambdaBase<Unit>(1),(Throwable) -> Unit {
    override fun invoke(id: Throwable) {
        val _Worker = worker

        if (id is CancellationWithReason) {
            val allQueryClause = id.getReason()
            _Worker.stop(allQueryClause)
        }
        awaitTarget.cancel(false)
    }
}
