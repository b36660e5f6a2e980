/*
 * Suspend lambda that calls block with the given scope and the stored parentFrameClock, and
 * returns when block returns.
 */
package obfuscated

class RecompositionRunnerCoroutine(
    private val block: suspend (CoroutineScopeProvider, FrameClock) -> Unit,
    private val parentFrameClock: FrameClock
) : suspend (CoroutineScopeProvider) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeProvider): Unit =
        block(scope, parentFrameClock)
}
