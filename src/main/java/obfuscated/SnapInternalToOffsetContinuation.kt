/*
 * Suspend block that, run inside a SwipeDragScope, drags by target minus the state's current
 * offset, so a drag that applies its delta as given lands exactly on target. invoke goes through
 * create, which builds a fresh instance with the same target and state and stores the scope, then
 * runs invokeSuspend without suspending.
 */
package obfuscated

import kotlin.coroutines.Continuation

/**
 * Suspend block that drags the swipe state by the distance still missing to the target offset.
 */
@DebugInfo(
    c = "androidx.constraintlayout.compose.carousel.CarouselSwipeableState\$snapInternalToOffset\$2",
    f = "CarouselSwipeable.kt",
    l = [],
    m = "invokeSuspend",
)
internal class SnapInternalToOffsetContinuation(
    @JvmField val target: Float,
    @JvmField val state: CarouselSwipeState<*>,
    completion: Continuation<*>?,
) : SuspendBlock(2, completion), TwoArgFunction<SwipeDragScope, Continuation<Unit>, Any?> {
    private var scope: Any? = null

    @JvmField
    var label = 0

    /**
     * Each call gets its own instance, so the stored scope is never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val block = SnapInternalToOffsetContinuation(target, state, completion)
        block.scope = value
        return block
    }

    override fun invoke(dragScope: SwipeDragScope, completion: Continuation<Unit>): Any? {
        return (create(dragScope, completion) as SnapInternalToOffsetContinuation).invokeSuspend(Unit)
    }

    /**
     * Rethrows a failed result first, then drags. For example, target 300 with offset 120 gives
     * dragBy(180), and an offset of 350 gives dragBy(-50).
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        (scope as SwipeDragScope).dragBy(target - (state.offsetState as OffsetFloatState).floatValue())
        return Unit
    }
}
