package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Segmented Bar.
 *
 * @param color Color of the bar's surface.
 * @param segmentColor Color passed on to the segments.
 * @param startSegments Amount of segments from the start, passed on to the segments.
 * @param segmentCount Number of segments the available width is divided into.
 * @param padding Horizontal padding.
 * @param modifier [Modifier] to be applied to the Segmented Bar.
 * @param content Segments.
 */
@Composable
fun SegmentedBar(
    color: Color,
    segmentColor: Color,
    startSegments: Int,
    segmentCount: Int,
    padding: Dp,
    modifier: Modifier,
    content: SegmentedBarContent,
) {
    // Screen width minus the padding on both sides
    val availableWidth = (screenWidthPx - dpToPx(padding * 2)).toInt()
    // Integer division drops the remainder: 1000 px over 3 segments gives 333 px each, leaving 1
    // px unused; zero segmentCount throws ArithmeticException.
    val segmentWidth = availableWidth / segmentCount
    val tokens = SegmentedBarTokens.Default
    val spacing = tokens.segmentSpacing

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(tokens.cornerRadius),
        color = color,
    ) {
        // Inner width removes one spacing per segment, e.g. 333 px with 8 px spacing leaves 325
        // px.
        Segments(
            content = content,
            segmentWidth = segmentWidth,
            innerSegmentWidth = (segmentWidth - spacing).toInt(),
            availableWidth = availableWidth,
            startSegments = startSegments,
            spacing = spacing,
            segmentColor = segmentColor,
        )
    }
}
