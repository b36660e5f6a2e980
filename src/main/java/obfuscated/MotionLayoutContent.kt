/*
 * Holds every MotionLayout argument as a field, so the composable call can be made later through
 * the (Composer, Int) function type. Invoking it passes all the fields unchanged to MotionLayout.
 * Because the fields are fixed at construction, each invocation reuses the same start, end,
 * progress, debug flags, modifier and content lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class MotionLayoutContent(
    val start: Scheduler,
    val end: Scheduler,
    val transition: LabeledValue,
    val progress: Float,
    val informationReceiver: DragController,
    val optimizationLevel: Int,
    val showBounds: Boolean,
    val showPaths: Boolean,
    val showKeyPositions: Boolean,
    val modifier: Modifier,
    val contentTracker: TrackerState<Unit>,
    val compositionSource: ValueRef<ScreenContentKind>,
    val invalidationStrategy: Registry3,
    val content: (MotionContentScope, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, `$changed`: Int) {
        MotionLayout(
            start = start,
            end = end,
            transition = transition,
            progress = progress,
            informationReceiver = informationReceiver,
            optimizationLevel = optimizationLevel,
            showBounds = showBounds,
            showPaths = showPaths,
            showKeyPositions = showKeyPositions,
            modifier = modifier,
            contentTracker = contentTracker,
            compositionSource = compositionSource,
            invalidationStrategy = invalidationStrategy,
            content = content,
        )
    }
}
