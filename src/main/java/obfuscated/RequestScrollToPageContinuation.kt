/*
 * Runs a suspend block that calls animateFloatWithScope on the captured pager state and then
 * finishes with Unit. invoke makes a fresh instance through create and starts it at label 0. If
 * the call suspends, the same object is resumed later at label 1, which only rethrows a failed
 * result before returning Unit.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@CoroutineDebugInfo(
    c = "androidx.compose.foundation.pager.PagerState\$requestScrollToPage\$1",
    f = "PagerState.kt",
    l = [583],
    m = "invokeSuspend",
)
internal class RequestScrollToPageContinuation(
    private val pagerState: PagerScrollState,
    completion: Continuation<*>?,
) : SuspendBlock(2, completion),
    Function2<CoroutineScopeProvider, Continuation<Unit>, Any?> {
    internal var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>?,
    ): Continuation<Unit> = RequestScrollToPageContinuation(pagerState, completion)

    override fun invoke(
        p1: CoroutineScopeProvider,
        p2: Continuation<Unit>,
    ): Any? = (create(p1, p2) as RequestScrollToPageContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val state: PagerScrollState = pagerState
                // label is advanced before the call, so a later resume enters branch 1 instead of
                // running the animation again.
                label = 1
                if (animateFloatWithScope(state, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
            }

            else -> {
                // Any label other than 0 or 1 means resume was reached without a start through
                // invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
