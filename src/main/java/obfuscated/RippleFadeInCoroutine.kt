/*
 * A coroutine body that animates rippleAnimation.alpha to 1.0f with a tween spec built from 225
 * and 0. It runs as a two-state machine: label 0 starts the animation, label 1 is the resume after
 * animateTo suspended, and any other label throws. invoke builds a fresh instance through create
 * and runs it with UnitValue, so each run starts at label 0.
 */
package obfuscated

@CoroutineDebugInfo(
    c = "androidx.compose.material.ripple.RippleAnimation\$fadeIn\$2\$2",
    f = "RippleAnimation.kt",
    l = [92],
    m = "invokeSuspend"
)
internal class RippleFadeInCoroutine(
    @JvmField val rippleAnimation: RippleAnimation,
    continuation: ContinuationRef<*>?
) : SuspendBlock(2, continuation), Callback2<TaskScope, ContinuationRef<in UnitValue>, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: ContinuationRef<*>?): ContinuationRef<*> {
        return RippleFadeInCoroutine(rippleAnimation, completion)
    }

    override fun invoke(p1: TaskScope, p2: ContinuationRef<in UnitValue>): Any? {
        return (create(p1, p2) as RippleFadeInCoroutine).invokeSuspend(UnitValue)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val alphaAnimatable = rippleAnimation.alpha
            val targetValue = 1.0f
            val fadeSpec = AnimationSpecs.tween(225, 0, EasingCurves.DEFAULT, 2)
            // The label is set to 1 before animateTo, so that after a suspension the resume takes
            // the label 1 branch instead of starting the animation again.
            this.label = 1
            if (AnimatableState.animateTo(alphaAnimatable, targetValue, fadeSpec, null, null, this, 12) === suspended) {
                return suspended
            }
        }
        return UnitValue
    }
}
