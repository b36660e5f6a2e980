/*
 * Runs a fling by executing a FlingBlock in withContext on scrollConfig, then calling scrollBy(0f)
 * once that returns. scrollByAnimated reports leftover velocity only when the fling leaves offset
 * unconsumed. flingWithVelocity uses a decay animation when the decay spec's value for the
 * velocity reaches the offset, and a target-based animation otherwise. Equality and hash both use
 * the scroll scope, decay function and animation spec.
 */
package obfuscated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.g0
import kotlin.math.abs
import kotlinx.coroutines.withContext

class ScrollFlingBehavior(
    val scrollScope: FlingTarget,
    val decayFunction: DecaySpec,
    val animationSpec: AnimationSpec<Float>,
) : FlingHandler {
    val scrollConfig: g0.a = g0.c

    override suspend fun scrollByAnimated(
        value: ScrollingScope,
        scrollDelta: Float,
        scrollBy: (Float) -> Unit,
    ): Float {
        val result =
            runFling(value, scrollDelta, scrollBy)

        // For example, a remainingOffset of 0 yields 0f even when the animation still has
        // velocity, while any nonzero remainder returns the animation state's velocity.
        val velocityLeft =
            if (result.remainingOffset != 0.0F) {
                val velocity = result.animationState.velocity
                (velocity as Number).toFloat()
            } else {
                0.0F
            }

        return velocityLeft
    }

    suspend fun runFling(
        value: ScrollingScope,
        scrollDelta: Float,
        scrollBy: (Float) -> Unit,
    ): FlingResult {
        val result =
            withContext(scrollConfig, FlingBlock(this, scrollDelta, scrollBy, value, null))

        scrollBy(0.0f)

        return result as FlingResult
    }

    private suspend fun flingWithVelocity(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: AnimationStepCallback,
    ): Any {
        // A zero offset or zero velocity skips animating and returns an animation state built
        // directly from the two values.
        if (abs(offset) == 0.0f || abs(velocity) == 0.0f) {
            return createAnimationState(offset, velocity)
        }

        // Decay when it reaches the offset, otherwise animate towards it.
        val splineBasedDecay: DecaySpec = decayFunction
        val flingBehavior =
            if (abs(splineBasedDecay.readFloatValue(velocity)) >= abs(offset)) {
                DecayFlingAnimation(splineBasedDecay)
            } else {
                TargetFlingAnimation(animationSpec)
            }

        val threshold = FlingDefaults.threshold
        val result = flingBehavior.animate(scope, offset, velocity, onAnimationStep)

        return (result as FlingResult).animationState
    }

    override fun equals(obj: Any?): Boolean {
        if (obj is ScrollFlingBehavior) {
            if (obj.animationSpec == animationSpec &&
                obj.decayFunction == decayFunction &&
                obj.scrollScope == scrollScope
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // For example, a decay hash of 1, spec hash of 2 and scope hash of 3 give i = 1 + 62 = 63
        // and a result of 3 + 1953 = 1956.
        val i = decayFunction.hashCode() + (animationSpec.hashCode() * 31)
        return scrollScope.hashCode() + (i * 31)
    }
}
