/*
 * Coroutine whose job failures go to CoroutineFailures.report with its context; handleJobFailure
 * always returns true.
 */
package obfuscated

internal open class DetachedCoroutine(
    iw: ExecutionContext,
    lineNumber: Boolean,
) : BaseCoroutine<Unit>(iw, lineNumber) {
    final override fun handleJobFailure(e: Throwable): Boolean {
        CoroutineFailures.report(e, context)
        return true
    }
}
