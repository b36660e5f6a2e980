/*
 * Picks a float animation spec from the focus-state transition the text field item is making: a
 * short tween, a delayed keyframes spec, or a spring.
 */
package obfuscated

object TextFieldAnimationSpecProvider {
    /**
     * Animation specs depending on the transition.
     */
    fun animationSpec (
        item: SubcomposeScopeItem<FieldFocusState>
    ): FiniteAnimationSpec<Float> {
        return when {
            // The Focused and UnfocusedEmpty pair gets a 67 ms tween that starts at once.
            item.isTransitioningTo(FieldFocusState.Focused, FieldFocusState.UnfocusedEmpty) -> {
                tween(
                    durationMillis = 67,
                    delayMillis = 0,
                    easing = Easings.defaultEasing
                )
            }
            // These two pairs get an 83 ms keyframes spec whose 67 ms delay matches the length of
            // the tween above.
            item.isTransitioningTo(FieldFocusState.UnfocusedEmpty, FieldFocusState.Focused) ||
                item.isTransitioningTo(FieldFocusState.UnfocusedNotEmpty, FieldFocusState.UnfocusedEmpty) -> {
                TransitionKeyframes(
                    durationMillis = 83,
                    delayMillis = 67,
                    easing = Easings.defaultEasing
                )
            }
            else -> {
                // Every other transition uses a spring with default parameters.
                spring()
            }
        }
    }
}
