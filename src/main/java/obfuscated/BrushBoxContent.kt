/*
 * Draws two boxes of the same size side by side, the first filled with initialBrush and the second
 * with currentBrush. Together they read as one pill, with rounded outer corners and a straight
 * seam where the two brushes meet.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
internal fun BrushBoxContent(
    modifier: Modifier,
    boxSize: DpSize,
    initialBrush: Brush,
    currentBrush: Brush,
) {
    // The modifier parameter is applied to the row, so callers can size or place it through
    // it.
    Row(modifier = modifier) {
        // Only the start-side corners are rounded, by 8 dp. The same shape is used for both clip
        // and background, so the fill follows the clipped outline.
        Box(
            Modifier
                .size(boxSize.width, boxSize.height)
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(initialBrush, RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
        )
        // This box mirrors the first: only its end-side corners are rounded, so the two boxes meet
        // along square inner edges.
        Box(
            Modifier
                .size(boxSize.width, boxSize.height)
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(currentBrush, RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
        )
    }
}
