/*
 * Coroutine scope whose context is assembled on first access from the parent context, a
 * SupervisorJob child of the parent's job, the given dispatcher and, when the parent carries an
 * ErrorContext, a ScopeExceptionHandler. Dismiss and confirm callbacks cancel it, and if that
 * happens before any access an EMPTY_CONTEXT marker is stored so the later build starts cancelled.
 * Building and cancelling both lock on the same object, and the field is volatile so the unlocked
 * fast path reads a fully built context.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@GeneratedMarker
@DataClassAnnotation
public class LazyCoroutineScope(
    public val parentContext: CoroutineContext,
    public val dispatcher: CoroutineContext
) : CoroutineScope, ScopeListener {
    @Volatile
    public var context: CoroutineContext? = null

    /**
     * Shared lock for building and cancelling; it is this instance itself.
     */
    public val lock: LazyCoroutineScope = this

    /**
     * Builds the context on first use, or rebuilds it with an already cancelled job
     * when the scope was cancelled before it was ever used.
     */
    override val coroutineContext: CoroutineContext
        get() {
            var context = this.context
            // Once a real context exists the lock is skipped; the field is read again inside the
            // lock in case another thread built it meanwhile.
            if (context == null || context === EMPTY_CONTEXT) {
                val errorContext = parentContext[ErrorContext.Key]
                val iw: CoroutineContext = if (errorContext != null) {
                    ScopeExceptionHandler(ScopeErrorHandler.Key, errorContext, this)
                } else {
                    EmptyCoroutineContext
                }

                synchronized(lock) {
                    context = this.context
                    if (context == null) {
                        context = parentContext +
                                SupervisorJob(parentContext[Job]) +
                                dispatcher +
                                iw
                    } else if (context === EMPTY_CONTEXT) {
                        context = parentContext +
                                SupervisorJob(parentContext[Job]).also { it.cancel(ScopeCancelledException()) } +
                                dispatcher +
                                iw
                    }
                    this.context = context
                }
            }

            return context!!
        }

    /**
     * Back navigation leaves the scope and its jobs running.
     */
    override fun onBack() {}

    override fun onDismiss() {
        cancelContext()
    }

    override fun onConfirm() {
        cancelContext()
    }

    public fun cancelContext() {
        synchronized(lock) {
            val context = this.context
            // Before first use there is no job to cancel, so the marker is stored; after first use
            // the built context's job is cancelled in place and the field keeps that context.
            if (context == null) {
                this.context = EMPTY_CONTEXT
            } else {
                context.cancel(ScopeCancelledException())
            }
        }
    }

    companion object {
        public val EMPTY_CONTEXT: CoroutineContext = CancelledContext()
    }
}
