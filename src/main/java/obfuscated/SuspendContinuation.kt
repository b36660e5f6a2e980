/*
 * Contract, generic in R, whose implementers accept selection attempts, disposal handles and a
 * registration result within an ExecutionContext.
 */
package obfuscated

@InternalApi
interface SuspendContinuation<R> {

    fun registerDisposable(handle: Disposable)

    fun trySelect(clause: Any?, result: Any?): Boolean

    fun setRegistrationResult(result: Any?)

    val context: ExecutionContext
}
