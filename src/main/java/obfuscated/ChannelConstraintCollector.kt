/*
 * Drains a channel of constraint-set updates and animates progress toward each new set, flipping
 * direction after every animation. Direction 1 stores the set as the end constraint and animates
 * to 1. Direction 0 stores it as the start constraint and animates to 0. The optional listener
 * runs after each animation finishes.
 */
package obfuscated

suspend fun ChannelConstraintCollector(
    channel: MessageChannel<ConstraintSetUpdateAction>,
    direction: MutableIntValue,
    progress: Animatable2<Float, FloatVector>,
    animateChangesSpec: MotionSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: ObservableState<ConstraintSetUpdateAction>,
    endConstraint: ObservableState<ConstraintSetUpdateAction>
) {
    for (constraintSet in channel) {
        // Prefer the most recent pending constraint set if one is already queued
        val actualSet = channel.tryReceive()
            .getOrNull()
            ?: constraintSet

        // A set equal to the one on the side being left is skipped, so repeating the same set does
        // not animate.
        if (actualSet != (if (direction.intValue == 1) startConstraint.value else endConstraint.value)) {
            if (direction.intValue == 1) {
                endConstraint.value = actualSet
            } else {
                startConstraint.value = actualSet
            }

            progress.animateTo(
                direction.intValue.toFloat(),
                animateChangesSpec
            )

            // Flipping after the animation lets the next update animate back from the side just
            // reached.
            direction.intValue = if (direction.intValue == 1) 0 else 1

            finishedAnimationListener?.invoke()
        }
    }
}
