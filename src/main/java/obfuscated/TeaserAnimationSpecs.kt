/*
 * Defines three Dp tween specs and a suspend extension on a Dp Animatable. The extension moves the
 * Animatable to a target size, animating with a spec chosen from the ending or starting UI event.
 * When neither event selects a spec, it snaps instead.
 */
package obfuscated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

val standardSpec = tween<Dp>(
    durationMillis = 120,
    easing = StandardEasing,
)

/**
 * Uses the same cubic easing as smoothSpec; the two differ only in duration, 150 ms against 120
 * ms.
 */
val emphasizedSpec = tween<Dp>(
    durationMillis = 150,
    easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
)

val smoothSpec = tween<Dp>(
    durationMillis = 120,
    easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
)

/**
 * Animates to [targetSize], choosing the spec from [endEvent] if it is set, else from [startEvent].
 */
suspend fun Animatable<Dp, AnimationVector1D>.animateSize(targetSize: Float, startEvent: UiEvent?, endEvent: UiEvent?) {
    // A non-null endEvent settles the choice even when it is unlisted: such an event yields null
    // and snaps, without startEvent being consulted.
    val animationSpec = when {
        endEvent != null -> when (endEvent) {
            is ClickEvent.Click,
            is RefreshEvent.Refresh,
            is ScreenEvent.Back,
            is NavigationEvent.Pop,
                -> standardSpec

            else -> null
        }
        // Reached only when endEvent is null; for example, a ScreenEvent.Back start gives
        // smoothSpec, while Click, Refresh or Pop give emphasizedSpec.
        startEvent != null -> when (startEvent) {
            is ClickEvent.Click,
            is RefreshEvent.Refresh,
                -> emphasizedSpec

            is ScreenEvent.Back,
                -> smoothSpec

            is NavigationEvent.Pop -> emphasizedSpec

            else -> null
        }
        else -> null
    }

    if (animationSpec != null) {
        animateTo(
            targetValue = Dp(targetSize),
            animationSpec = animationSpec,
        )
    } else {
        // Snap to target for non-animated transitions
        snapTo(Dp(targetSize))
    }
}
