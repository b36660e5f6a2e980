/*
 * Acts as a three-argument function that ignores the continuation and result and returns a
 * CancellationHandler built from the stored owner and the middle argument.
 */
package obfuscated

internal class CancellationHandlerFactory(
    private val owner: CancellationOwner,
) : LambdaBase<(Throwable) -> Unit>(3), Function3<SuspendContinuation<*>, Any?, Any?, (Throwable) -> Unit> {
    override fun invoke(
        continuation: SuspendContinuation<*>,
        argument: Any?,
        result: Any?,
    ): (Throwable) -> Unit = CancellationHandler(owner, argument)
}
