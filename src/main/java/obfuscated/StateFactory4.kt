package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembered fling behavior and drag state for a [LayoutState].
 */
@GeneratedMarker
@CompiledMarker
object StateFactory4 {
    /**
     * Creates a snapping fling behavior for [state], limited by [snapDistanceLimit] and settling
     * with [lowVelocityAnimationSpec].
     */
    @JvmStatic
    @Composable
    fun rememberState(
        state: LayoutState,
        snapDistanceLimit: SnapDistanceLimit = SnapDistanceLimit(),
        lowVelocityAnimationSpec: FiniteAnimationSpec<Float> = spring(
            stiffness = 400f,
            visibilityThreshold = 1f
        )
    ): FlingBehavior {
        // Used for fast flings; slow flings settle with lowVelocityAnimationSpec instead.
        val highVelocityAnimationSpec = rememberDecayAnimationSpec()
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Any key change rebuilds the behavior. This lets a new layout direction reach
        // LayoutDirectionLambda instead of the old captured value.
        return remember(
            state,
            highVelocityAnimationSpec,
            lowVelocityAnimationSpec,
            snapDistanceLimit,
            density,
            layoutDirection
        ) {
            SnapFlingBehavior(
                SnapOffsetCalculator(
                    state,
                    LayoutDirectionLambda(1, state, layoutDirection),
                    snapDistanceLimit
                ),
                highVelocityAnimationSpec,
                lowVelocityAnimationSpec
            )
        }
    }

    /**
     * Remembers a [DragStateHolder] for [state], recreated only when [state] changes.
     */
    @JvmStatic
    @Composable
    fun rememberDragState(
        state: LayoutState,
        pagerSnapDistance: PagerSnapDistance
    ): ContentShape {
        // pagerSnapDistance is not a key, so a new value is ignored until state changes.
        return remember(state) {
            DragStateHolder(state, pagerSnapDistance)
        }
    }
}
