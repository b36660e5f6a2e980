/*
 * Bridges a finished PendingTask into a CancellableHandle. An exception resumes it with failure,
 * and a cancelled task cancels it with null; otherwise it resumes with the task's result. The
 * exception is checked first.
 */
package obfuscated

import kotlin.Result

internal class TaskCompletionListener<TResult>(
    val taskSource: CancellableHandle
) : CompletionListener<TResult> {
    override fun onComplete(task: PendingTask<TResult>) {
        val exception = task.exception()
        if (exception == null) {
            if (task.isCanceled()) {
                taskSource.cancel(null)
            } else {
                taskSource.resumeWith(Result.success(task.result()))
            }
        } else {
            taskSource.resumeWith(Result.failure(exception))
        }
    }
}
