/*
 * Packages a suspended continuation together with an exception as a Runnable; running it resumes
 * that continuation by throwing the exception.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

private class ResumeWithExceptionTask(
    private val exception: Exception,
    private val continuation: Continuation<*>
) : Runnable {
    override fun run() {
        // The intercepted() call routes the resume through the continuation's interceptor, such as
        // its dispatcher, rather than resuming inline.
        continuation.intercepted().resumeWithException(exception)
    }
}
