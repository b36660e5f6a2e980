/*
 * Captures every argument of a MotionLayout call, from the scene and constraint set name to the
 * animation spec, flags, state holders and content lambda, and replays them when Content is
 * composed. Nothing is transformed: Content forwards each captured value unchanged to
 * MotionLayoutCore.
 */
package obfuscated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class MotionLayoutLambda2(
    private val motionScene: MotionSceneSpec,
    private val constraintSetName: String,
    private val animationSpec: AnimationSpec<Float>,
    private val modifier: Modifier,
    private val finishedAnimationListener: () -> Unit,
    private val debugFlags: Int,
    private val optimizationLevel: Int,
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: ValueRef<CompositionOrigin>,
    private val invalidationStrategy: Registry3,
    private val content: @Composable MotionContentScope.() -> Unit
) {
    @Composable
    fun Content() {
        // Arguments are passed by position, so any added or reordered constructor parameter must
        // follow MotionLayoutCore's parameter order.
        MotionLayoutCore(
            motionScene,
            constraintSetName,
            animationSpec,
            modifier,
            finishedAnimationListener,
            debugFlags,
            optimizationLevel,
            contentTracker,
            compositionSource,
            invalidationStrategy,
            content
        )
    }
}
