/*
 * Copies one animate request's settings into a FloatAnimationState, then drives playback through
 * LottieAnimateCoroutine. A null composition stops animating at once. An infinite speed jumps to
 * the end value and final iteration. Otherwise the state stays marked as animating for the whole
 * run, and the finally block clears that flag even on failure or cancellation.
 */
package obfuscated

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

internal class LottieAnimateContinuation(
    private val owner: FloatAnimationState,
    private val iteration: Int,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val clipSpec: LottieClipSpec?,
    private val composition: LottieComposition?,
    private val initialProgress: Float,
    private val useCompositionFrameRate: Boolean,
    private val continueFromPreviousAnimate: Boolean,
    private val cancellationBehavior: CancellationBehavior,
) {
    suspend operator fun invoke() {
        owner.setIteration(iteration)
        owner.iterationCount.value = iterations
        owner.isReversed.value = reverseOnRepeat
        owner.speed.value = speed
        owner.easing.value = clipSpec
        owner.spec.value = composition
        owner.setCurrentValue(initialProgress)
        owner.snapToSteps.value = useCompositionFrameRate
        if (!continueFromPreviousAnimate) {
            owner.startTimeNanos.value = Long.MIN_VALUE
        }
        if (composition == null) {
            owner.isAnimating.value = false
            return
        }

        if (speed.isInfinite()) {
            // An infinite speed never renders a frame, so snap to the end.
            owner.setCurrentValue(owner.wrappedOffset.value.toFloat())
            owner.isAnimating.value = false
            owner.setIteration(iterations)
            return
        }

        owner.isAnimating.value = true
        try {
            // FinishCurrentIteration runs the loop under NonCancellable, so cancelling the caller
            // does not interrupt it. The parent job is captured first so it can still be passed to
            // LottieAnimateCoroutine.
            val cancellationDispatcher = when (cancellationBehavior) {
                CancellationBehavior.Immediately -> EmptyCoroutineContext
                CancellationBehavior.FinishCurrentIteration -> NonCancellable
            }
            val parentJob = coroutineContext.job

            withContext(cancellationDispatcher) {
                LottieAnimateCoroutine(
                    cancellationBehavior,
                    parentJob,
                    iterations,
                    iteration,
                    owner
                )
            }
            // On the NonCancellable path the loop can finish after the caller was cancelled; this
            // rethrows that cancellation instead of returning normally.
            coroutineContext.ensureActive()
        } finally {
            owner.isAnimating.value = false
        }
    }
}
