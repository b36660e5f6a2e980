/*
 * Reads constraint sets from a channel and animates progress toward 1 or 0, alternating direction
 * after each animation that runs. The loop ends when the channel iterator reports no more
 * elements.
 */
package obfuscated

private suspend fun runMotionLayoutAnimation(
    channel: MessageChannel<Scheduler?>,
    progress: Animatable2<Float, AnimationVector1D>,
    animationSpec: Factory<Float>,
    finishedAnimationListener: (() -> Unit)?,
    animateToEnd: MutableValueState<Boolean>,
    start: MutableValueState<Scheduler?>,
    end: MutableValueState<Scheduler?>
) {
    val iterator = channel.iterator()
    while (true) {
        if (!iterator.hasNext()) break

        val received = iterator.next()
        // A constraint set that is already pending replaces the received one
        val newConstraintSet2 = channel.tryReceive().getOrNull() ?: received

        // The target is 1 when animating toward the end, otherwise 0.
        val to = if (animateToEnd.value) 1f else 0f

        // For example, with animateToEnd true, the new set is compared with start. If it differs,
        // it goes into end and progress animates to 1. If it equals start, nothing animates.
        val newConstraintSet1 = if (animateToEnd.value) start.value else end.value
        val needsAnimation = newConstraintSet2 != newConstraintSet1
        if (!needsAnimation) {
            continue
        }

        if (animateToEnd.value) {
            end.value = newConstraintSet2
        } else {
            start.value = newConstraintSet2
        }
        progress.animateTo(to, animationSpec)
        animateToEnd.value = !animateToEnd.value
        // The direction flips and the listener fires only after animateTo returns.
        finishedAnimationListener?.invoke()
    }
}
