/*
 * Ties one coroutine job to Listener2 events, keeping at most one job reference at a time. When
 * the given context carries a CoroutineExceptionRecorder, the launcher installs itself as the
 * scope's exception handler so that failures are recorded before being passed on.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in a scope derived from [context] on [onDismiss], cancelling a job that is still
 * running; [onBack] and [onConfirm] cancel the running job.
 */
internal class ScopedJobLauncher(
    private val context:    CoroutineContext,
    private val block:      suspend CoroutineScope.() -> Unit,
) : Listener2, CoroutineExceptionHandler {

    override val key get() = CoroutineExceptionHandler

    override fun handleException(ctx: CoroutineContext, exception: Throwable) {
        val exceptionStorage = ctx[CoroutineExceptionRecorder]

        exceptionStorage?.record(this, exception)
        // After recording, the failure goes to the handler from the constructor context. If that
        // context has no handler, the failure is rethrown.
        context[CoroutineExceptionHandler]?.handleException(ctx, exception) ?: throw exception
    }

    private var job: Job? = null

    /**
     * The handler choice is made once at construction, based only on the constructor context.
     */
    private val scope = CoroutineScope(
        context + if (context[CoroutineExceptionRecorder] != null) this else EmptyCoroutineContext
    )

    override fun onBack() {
        job?.cancel(ObserverCancellationException())
        // Clearing the reference makes a later back or confirm do nothing.
        job = null
    }

    override fun onConfirm() {
        job?.cancel(ObserverCancellationException())
        job = null
    }

    override fun onDismiss() {
        job?.cancel(CancellationException("Old job was still running!", null))

        job = scope.launch(block = block)
    }
}
