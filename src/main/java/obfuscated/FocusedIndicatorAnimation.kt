/*
 * Picks the float animation spec for an indicator state change. Focused to unfocused-empty gets a
 * 67 ms tween. Unfocused-empty to focused, and unfocused-not-empty to unfocused-empty, get an 83
 * ms tween delayed by 67 ms. Every other change springs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

@AnnotationD
object FocusedIndicatorAnimation :
    Function3<Transition.Segment<IndicatorState>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(
        transition: Transition.Segment<IndicatorState>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        return with(transition) {
            if (IndicatorState.Focused isTransitioningTo IndicatorState.UnfocusedEmpty) {
                tween(67, easing = EasingProvider.easing)
            } else if (IndicatorState.UnfocusedEmpty isTransitioningTo IndicatorState.Focused ||
                IndicatorState.UnfocusedNotEmpty isTransitioningTo IndicatorState.UnfocusedEmpty
            ) {
                // The 67 ms delay equals the first branch's duration, and the total here is 67 +
                // 83 = 150 ms.
                tween(83, 67, easing = EasingProvider.easing)
            } else {
                spring()
            }
        }
    }
}
