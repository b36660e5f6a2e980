/*
 * A job that is always active and can never complete or be cancelled. Cancel does nothing,
 * completion handlers are never invoked and get a shared no-op handle, and attached children also
 * get that handle.
 */
package obfuscated

import java.util.concurrent.CancellationException

object NonCancellableJob : ContextElementBase(TaskJob.KEY), TaskJob {
    override suspend fun join() {
        // Since the job never completes, join throws instead of suspending.
        throw UnsupportedOperationException("This job is always active")
    }

    override val isActive: Boolean
        get() = true

    override val isCompleted: Boolean
        get() = false

    override val isCancelled: Boolean
        get() = false

    override fun cancel(e: CancellationException?) {}

    override fun getCancellationException(): CancellationException {
        throw IllegalStateException("This job is always active")
    }

    /**
     * The job is already active, so start reports that nothing was started.
     */
    override fun start(): Boolean {
        return false
    }

    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposeHandle = NoOpHandle

    override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit,
    ): DisposeHandle = NoOpHandle

    override fun attachChild(child: ChildTask): CancellableJob = NoOpHandle

    override fun toString(): String = "NonCancellable"

    override val parent: TaskJob?
        get() = null
}
