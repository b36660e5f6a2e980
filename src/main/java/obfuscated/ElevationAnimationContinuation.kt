/*
 * Copies a floating action button's four elevation values into the border state's widths, then
 * animates the state toward them.
 */
package obfuscated

class ElevationAnimationContinuation(
    private val animatable: InteractionBorderState,
    private val elevation: DefaultFloatingActionButtonElevation,
) {

    suspend operator fun invoke() {
        val target = animatable
        target.defaultWidth = elevation.defaultElevation
        target.focusedWidth = elevation.focusedElevation
        target.hoveredWidth = elevation.hoveredElevation
        target.pressedWidth = elevation.pressedElevation
        // The widths are assigned first so the animation targets the new values.
        target.animateToTarget()
    }
}
