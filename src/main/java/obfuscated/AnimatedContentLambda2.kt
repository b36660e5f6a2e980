/*
 * Lays out content through a MultiMeasureLayout whose SpecMeasurePolicy gets the start and end
 * spec providers, a measurer and a progress Animatable. A LaunchedEffect hands the channel, both
 * spec states, a direction, that progress, the animation spec and the finish listener to
 * runSpecTransitions. The measurer, progress, direction and both providers are remembered, so they
 * last as long as this call stays in the composition. The policy itself is rebuilt on every
 * recomposition.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.channels.Channel

@Composable
internal fun AnimatedContentLambda2(
    start: MutableState<LayoutSpec>,
    end: MutableState<LayoutSpec>,
    animationSpec: AnimationSpec<Float>,
    channel: Channel<LayoutSpec>,
    contentTracker: State<Unit>,
    compositionSource: ValueRef<SourceKind>,
    optimizationLevel: Int,
    finishedAnimationListener: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val measurer = remember { LayoutMeasurer(density) }
    // Starts at 0f. progressState is a read-only view of this same Animatable, so the policy sees
    // every value it is later set or animated to.
    val progress = remember { Animatable(0f) }
    val progressState = remember { progress.asState() }
    val direction = remember { mutableIntStateOf(1) }
    val startSpec = remember { StartSpecProvider(start) }
    val endSpec = remember { EndSpecProvider(end) }
    val measurePolicy = SpecMeasurePolicy(
        contentTracker,
        measurer,
        startSpec,
        endSpec,
        optimizationLevel,
        progressState,
        compositionSource,
    )
    val semanticsBlock = remember(measurer) { MeasurerSemantics(measurer) }
    MultiMeasureLayout(
        modifier = modifier.semantics(false, semanticsBlock),
        content = content,
        measurePolicy = measurePolicy,
    )
    // The effect is keyed only on the channel. A new channel cancels the running effect and starts
    // a new one, but a running effect keeps the values of the other parameters it captured at
    // launch.
    LaunchedEffect(channel) {
        runSpecTransitions(
            channel,
            direction,
            start,
            end,
            compositionSource,
            progress,
            animationSpec,
            finishedAnimationListener,
        )
    }
}
