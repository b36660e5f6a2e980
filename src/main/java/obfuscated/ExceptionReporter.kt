package obfuscated

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ExceptionReporter {

    // Suspends and lets a task on the dispatcher resume the caller with the exception.
    suspend fun reportException(e: Exception) {
        // Uses the uninterceptied continuation and returns COROUTINE_SUSPENDED, so the caller
        // resumes only when the dispatched task completes it.
        suspendCoroutineUninterceptedOrReturn<Unit> {
            // The task is dispatched in the caller's own context, so the resumption keeps that
            // context's elements.
            ThemeTokens2.dispatcher.dispatch(
                it.context,
                ResumeWithExceptionTask(e, it)
            )
            COROUTINE_SUSPENDED
        }
    }
}
