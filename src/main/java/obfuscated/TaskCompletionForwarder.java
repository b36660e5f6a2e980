/*
 * Forwards a task's outcome into a TaskResult: success, failure and cancellation are copied
 * straight into completion, while onComplete hands the finished task to a CompletionRunnable that
 * runs on the given executor.
 */
package obfuscated;

import java.util.concurrent.Executor;

final class TaskCompletionForwarder<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, CancelListener, FailureListener, CompletionListener

{
    public final Executor executor;

    public final B88 continuation;

    public final TaskResult completion;

    public TaskCompletionForwarder(Executor executor, B88 continuation, TaskResult completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.completion.setResult(obj);
    }

    @Override
    public final void onComplete(TaskHandle task) {
        // The runnable receives this forwarder and the task, so its work runs on executor rather
        // than on the thread that reported completion.
        this.executor.execute(new CompletionRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception e) {
        this.completion.setException(e);
    }

    @Override
    public final void onCanceled() {
        this.completion.setCanceled();
    }
}
