package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/** Remembers the border for the current state. While enabled, its width
 * animates toward the pressed or resting value; otherwise the resting
 * value is used directly.
 */
@GeneratedMarker
@Composable
fun rememberAnimatedBrush(enabled: Boolean, focused: Boolean, interactionSource: Interactions, colors: FieldColors, pressedAlpha: Float, restingAlpha: Float): State<ShapeAndBrush> {
    val isPressed by interactionSource.collectPressedState()

    // Color for the current enabled and focus state
    val solidColor = colors.containerColor(enabled, focused, interactionSource)

    val targetAlpha = if (isPressed) pressedAlpha else restingAlpha
    // Only enabled fields animate, over 150 ms; disabled ones jump to restingAlpha and ignore
    // presses.
    val animatedAlpha = if (enabled) {
        animateShape(targetAlpha, animationSpec(durationMillis = 150))
    } else {
        rememberUpdatedState(WidthValue(restingAlpha))
    }

    // rememberUpdatedState keeps the same State object across recompositions while updating its
    // value, so readers see the new width and color.
    return rememberUpdatedState(
        ShapeAndBrush(
            animatedAlpha.value.value,
            SolidColorBrush(
                solidColor.value.value
            )
        )
    )
}
