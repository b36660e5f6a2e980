/*
 * Draws an animated check toggle: SwitchWithLabel turns a Boolean into a ToggleState and a
 * negating callback, SwitchButton adds click handling only when a callback exists, and SwitchRow
 * animates the check fractions and draws the box on a canvas. Callers pass ToggleColors, which
 * supplies the box, border and check colors for the current state.
 */
package obfuscated

import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.selection.f
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object SwitchComponents2 {
    /**
     * Used as the radius of the unbounded ripple on the toggle.
     */
    val IconSize: Float = 24f

    val SmallSpacing: Float = 2f

    val MediumSpacing: Float = 2f

    val LargeSpacing: Float = 20f

    val ControlSpacing: Float = 2f

    @Composable
    fun SwitchWithLabel(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: ToggleColors,
    ) {
        // The click lambda is rebuilt only when callback or checked changes and always reports the
        // opposite of the current value, so checked true sends false; a null onCheckedChange gives
        // a null onClick, leaving the toggle without click handling.
        SwitchButton(
            state = if (checked) ToggleState.On else ToggleState.Off,
            onClick =
                onCheckedChange?.let { callback ->
                    remember(callback, checked) { { callback(!checked) } }
                },
            modifier = modifier,
            enabled = enabled,
            content = content,
        )
    }

    @Composable
    fun SwitchRow(
        checked: Boolean,
        state: ToggleState,
        modifier: Modifier,
        content: ToggleColors,
    ) {
        val transition = rememberToggleTransition(state)
        // Fraction of the check mark that is drawn.
        val fromState =
            when (transition.transitionState.currentState) {
                ToggleState.On -> 1.0f
                ToggleState.Off -> 0.0f
                else -> 1.0f
            }
        val toState =
            when (transition.targetState) {
                ToggleState.On -> 1.0f
                ToggleState.Off -> 0.0f
                else -> 1.0f
            }
        // Example: moving from Off to On animates the draw fraction from 0 to 1; any other state
        // counts as fully drawn.
        val checkDrawFraction =
            animateTransitionValue(
                transition,
                fromState,
                toState,
                CheckDrawTransitionSpec.specFor(transition.segment),
                FloatVectorConverter,
            )
        // Shift of the check mark towards its center, used only for the third state.
        val fromShift =
            when (transition.transitionState.currentState) {
                ToggleState.On, ToggleState.Off -> 0.0f
                else -> 1.0f
            }
        val toShift =
            when (transition.targetState) {
                ToggleState.On, ToggleState.Off -> 0.0f
                else -> 1.0f
            }
        // Only a move into or out of the third state changes this value, e.g. On to that state
        // animates it from 0 to 1 while the draw fraction stays 1.
        val checkCenterShiftFraction =
            animateTransitionValue(
                transition,
                fromShift,
                toShift,
                CheckShiftTransitionSpec.specFor(transition.segment),
                FloatVectorConverter,
            )
        // One cache instance is kept for the composable's lifetime and handed to each
        // CheckDrawBlock.
        val checkCache = remember { CheckDrawingCache(0) }
        val checkColor = content.checkmarkColor(state)
        val boxColor = content.boxColor(checked, state)
        val borderColor = content.borderColor(checked, state)
        val contentModifier = o0.j(o0.v(modifier, ContentAlignment.Center, 2), LargeSpacing)
        // The draw block is recreated only when a color or an animated fraction changes.
        DrawCanvas(
            contentModifier,
            remember(boxColor, borderColor, checkColor, checkDrawFraction, checkCenterShiftFraction) {
                CheckDrawBlock(
                    checkCache,
                    boxColor,
                    borderColor,
                    checkColor,
                    checkDrawFraction,
                    checkCenterShiftFraction,
                    0,
                )
            },
        )
    }

    @Composable
    fun SwitchButton(
        state: ToggleState,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        content: ToggleColors,
    ) {
        // Without onClick both extra modifiers stay plain Modifier, so a read-only toggle gets
        // neither the click modifier nor MinimumInteractiveModifier.
        val clickableModifier =
            if (onClick != null) {
                f.b(
                    Modifier,
                    state,
                    null,
                    rippleIndication(bounded = false, radius = IconSize),
                    enabled,
                    SemanticRole.Toggle,
                    onClick,
                )
            } else {
                Modifier
            }

        val minInteractiveModifier =
            if (onClick != null) {
                MinimumInteractiveModifier
            } else {
                Modifier
            }

        // The minimum-interactive and click modifiers are appended after the caller's modifier, in
        // that order.
        SwitchRow(
            checked = enabled,
            state = state,
            modifier = g0.f(modifier.then(minInteractiveModifier).then(clickableModifier), SmallSpacing),
            content = content,
        )
    }
}
