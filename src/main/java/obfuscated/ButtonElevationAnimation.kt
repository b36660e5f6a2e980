/*
 * Moves an elevation animatable toward a target: it does nothing when the stored value already
 * equals the target, jumps straight there when disabled, and otherwise passes the inferred
 * previous interaction and the new one to animateElevation.
 */
package obfuscated

private suspend fun ButtonElevationAnimation(
    animatable: Animatable2<Dimens4, AnimationVector1D>,
    target: Float,
    enabled: Boolean,
    elevation: ButtonElevation2,
    interaction: InteractionEvent?
) {
    // Compares against valueState, which snapTo updates, rather than against the value currently
    // animating.
    if (!Dimens4.floatEquals(animatable.valueState.value.value, target)) {
        if (!enabled) {
            // No transition when the button is disabled.
            animatable.snapTo(
                Dimens4(target)
            )
        } else {
            // Derive the previous interaction from the elevation that was last targeted.
            val initialVelocity = animatable.valueState.value.value
            // The first match wins, so pressed beats hovered and hovered beats focused when
            // several elevations are equal.
            val nextInteraction = when {
                Dimens4.floatEquals(initialVelocity, elevation.pressed) -> PressEvent.Start(Offset.Zero)
                Dimens4.floatEquals(initialVelocity, elevation.hovered) -> HoverEvent.Enter()
                Dimens4.floatEquals(initialVelocity, elevation.focused) -> FocusEvent.Focus()
                else -> null
            }
            animatable.animateElevation(target, nextInteraction, interaction)
        }
    }
}
