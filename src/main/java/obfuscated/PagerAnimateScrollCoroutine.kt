/*
 * Animates a pager to a target page as a resumable coroutine with two states. create copies the
 * captured arguments into a fresh instance bound to a scope, and invoke builds one and runs it
 * from state 0. In state 0, invokeSuspend records the resolved target page, may snap close to the
 * target first, then animates from 0 to the remaining distance plus the requested offset. On
 * resume in state 1 it only checks the result before returning Unit.
 */
package obfuscated

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.pager.PagerState\$animateScrollToPage\$3",
    f = "PagerState.kt",
    l = [621],
    m = "invokeSuspend"
)
internal class PagerAnimateScrollCoroutine(
    private val layoutState: PagerScrollState,
    private val targetPage: Int,
    private val targetPageOffsetToSnappedPosition: Float,
    private val animationSpec: AnimSpec<Float>,
    completion: ContinuationHandle<*>?
) : SuspendLambdaBase(2, completion), BinaryFunction<CoroutineScopeHandle, ContinuationHandle<in UnitValue>, Any?> {

    private var savedScope: Any? = null
    private var label: Int = 0

    /**
     * Each run gets its own instance, so the scope saved here and the label are never shared
     * between runs.
     */
    override fun create(value: Any?, completion: ContinuationHandle<*>?): ContinuationHandle<*> {
        val coroutine = PagerAnimateScrollCoroutine(layoutState, targetPage, targetPageOffsetToSnappedPosition, animationSpec, completion)
        coroutine.savedScope = value
        return coroutine
    }

    override fun invoke(p1: CoroutineScopeHandle, p2: ContinuationHandle<in UnitValue>): Any? {
        return (create(p1, p2) as PagerAnimateScrollCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = savedScope as CoroutineScopeHandle
                val adapter = PagerStateAdapter(scope, layoutState)
                val i: Int = targetPage
                val f: Float = targetPageOffsetToSnappedPosition
                val spec: AnimSpec<Float> = animationSpec
                // label is set before the animation can suspend, so a resume goes straight to the
                // result check in state 1.
                label = 1
                val threshold = PagerConstants.scrollThreshold
                val page = layoutState.resolvePageIndex(i)
                (layoutState.animationTargetPage as IntStateHolder).setIntValue(page)
                val forward: Boolean = i > layoutState.currentPage
                // This counts the pages from currentPage through the last visible one, for example
                // 4 when currentPage is 5 and the last visible index is 8.
                val visiblePages: Int = adapter.lastVisiblePageIndex() - layoutState.currentPage + 1
                // target out of view and at least 3 pages away: jump near it before animating
                if ((forward && i > adapter.lastVisiblePageIndex() || !forward && i < layoutState.currentPage) && Math.abs(i - layoutState.currentPage) >= 3) {
                    // The snap lands visiblePages short of the target but never behind the current
                    // page. Forward from 2 to 10 with 3 visible pages gives max(7, 2) = 7.
                    // Backward from 10 to 1 with 3 visible pages gives min(4, 10) = 4.
                    adapter.snapToItem(
                        if (forward) {
                            Math.max(i - visiblePages, layoutState.currentPage)
                        } else {
                            Math.min(i + visiblePages, layoutState.currentPage)
                        }, 0
                    )
                }
                // The distance is measured after any snap, so the animation covers only what
                // remains, plus the requested offset from the snapped position.
                val f1: Float = adapter.distanceToPage(i) + f
                // The holder is created fresh each run and is handed, with adapter, to the
                // per-frame callback built by UiLambda.
                val previousValue = RefHolders.FloatHolder()
                val o: Any? = AnimationRunnerKt.animate(
                    0.0f,
                    f1,
                    spec,
                    UiLambda(18, previousValue, adapter),
                    this,
                    4
                )
                // When animate suspends, the marker is returned upward and the coroutine later
                // resumes in state 1. Otherwise execution falls through to return Unit.
                if (o === suspended) {
                    return suspended
                }
            }
            // Any label other than 0 or 1 means a resume without a start, and it throws.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }
}
