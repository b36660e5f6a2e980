/*
 * Fills the given shape's outline in the state's color behind an optional content slot, inside a
 * box tagged with layout id border.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.layout.layoutId

@Composable
fun NotificationBorderContent(
    colorState: State<Color>,
    shape: Shape,
    contentSlot: (@Composable () -> Unit)?
) {
    // The state is read during composition, so a color change recomposes the box, and the draw
    // lambda uses the value captured here.
    val color = colorState.value
    Box(
        modifier = Modifier
            .layoutId("border")
            .drawBehind {
                // The outline is rebuilt on every draw from the current size and layout direction,
                // so it follows any resize.
                val border = shape.createOutline(size, layoutDirection, this)
                drawOutline(outline = border, color = color)
            },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        contentSlot?.invoke()
    }
}
