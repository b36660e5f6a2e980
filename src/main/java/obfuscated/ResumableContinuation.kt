/*
 * Extends Continuation with cancellation and handler-taking resume calls; the try variant yields a
 * nullable ResumeToken.
 */
package obfuscated

interface ResumableContinuation<T : Any?> : Continuation<T> {
    fun cancel(cause: Throwable?): Boolean
    fun completeResume(token: Any?)
    fun resume(handler: Function1<Throwable?, Unit>, value: Any?)
    fun tryResume(handler: Function1<Throwable?, Unit>, value: Any?): ResumeToken?
}
