/*
 * Animates the magnifier position to targetValue with the default spring spec.
 */
package obfuscated

private suspend fun MagnifierPositionAnimation(animatable: Animatable2<NoopBudget, AnimationVector2D>, targetValue: Long) {
    animatable.animateTo(NoopBudget(targetValue), animationSpec = LayoutDefaults2.DefaultSpringSpec)
}
