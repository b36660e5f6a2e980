/*
 * Callback that resumes the captured continuation with Unit for any Throwable it gets, so the
 * cause is dropped and the waiter continues normally.
 */
package obfuscated

internal class ResumeOnException(cont: CancellableContinuationImpl<Unit>) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    private val cont: CancellableContinuation<Unit> = cont

    override operator fun invoke(cause: Throwable): Unit {
        cont.resume(Unit)
    }
}
