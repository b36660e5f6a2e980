/*
 * Holds layout pieces for sheet content. RenderScreen places an optional title and an optional
 * text, each tagged with a layoutId, and hands them to TitleTextMeasurePolicy. SurfaceWithContent
 * wraps SheetContentLambda in a Surface. SpacedBox measures its content with a SpacedMeasurePolicy
 * built from its spacing and padding. Shared padding modifiers and sp text sizes are top-level
 * values.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Adds 24dp horizontal insets with no vertical padding.
 */
val titlePadding = Modifier.padding(start = 24.dp, end = 24.dp)
/**
 * Uses the same 24dp sides as the title, plus a 28dp gap below the text.
 */
val textPadding = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 28.dp)
val maxSize = 40.sp
val minSize = 36.sp
val midSize = 38.sp

@Composable
fun ColumnScope.RenderScreen(title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?) {
    // weight(1f, fill = false) lets this block take space in the column without being forced to
    // fill it.
    Layout(
        content = {
            if (title != null) {
                // Emitted only when title is non-null, so the measure policy may get zero, one or
                // two children and tells them apart by their "title" and "text" ids.
                Box(
                    modifier = titlePadding.layoutId("title").align(Alignment.Start)
                ) { title.invoke() }
            }
            if (text != null) {
                Box(
                    modifier = textPadding.layoutId("text").align(Alignment.Start)
                ) { text.invoke() }
            }
        },
        modifier = Modifier.weight(1f, fill = false),
        measurePolicy = remember { TitleTextMeasurePolicy }
    )
}

@Composable
fun SurfaceWithContent(modifier: Modifier, shape: Shape, containerColor: Color, contentColor: Color) {
    // The Surface has no border and 0dp elevation.
    Surface(modifier, shape, containerColor, contentColor, null, 0.dp) {
        SheetContentLambda()
    }
}

@Composable
fun SpacedBox(spacing: Float, padding: Float, content: @Composable () -> Unit) {
    Layout(
        content = { content.invoke() },
        // Recreated whenever spacing or padding changes
        measurePolicy = remember(spacing, padding) { SpacedMeasurePolicy(spacing, padding) }
    )
}
