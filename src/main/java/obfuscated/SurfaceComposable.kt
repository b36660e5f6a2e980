/*
 * Draws a Row filled with a container color and centered on both axes. The presence of content
 * picks the minimum size token, the shape token and whether horizontal padding is added. Content
 * is drawn only when given, with the content color and the label text style provided around it. By
 * default the content color is resolved from the container color, so changing only containerColor
 * also changes it.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Small colored container; size, shape and horizontal padding depend on whether
 * content is given. Content gets the content color and the label text style.
 */
@Composable
fun SurfaceComposable(
    modifier: Modifier = Modifier,
    containerColor: Color = ColorTokens.tokenColor(SurfaceTokens.containerColor),
    contentColor: Color = ColorTokens.resolveColor(containerColor),
    content: @Composable (RowScope.() -> Unit)? = null
) {
    // Minimum size based on content presence
    val size = if (content != null) {
        SurfaceTokens.sizeWithContent
    } else {
        SurfaceTokens.sizeWithoutContent
    }

    // Create shape based on content presence
    val shape = if (content != null) {
        ShapeDefaults.shapeFor(SurfaceTokens.shapeWithContent)
    } else {
        ShapeDefaults.shapeFor(SurfaceTokens.shapeWithoutContent)
    }

    // defaultMinSize only sets a floor, so longer content can widen the Row. The padding comes
    // after background in the chain, so the fill covers the padded area as well.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = size, minHeight = size)
            .background(containerColor, shape)
            .then(
                if (content != null) Modifier.padding(horizontal = SurfaceContentHorizontalPadding)
                else Modifier
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (content != null) {
            // The color and text style are provided only around the caller's content. Nothing else
            // is drawn inside the Row.
            ProvideContentColorAndTextStyle(
                contentColor,
                TextStyleResolver.textStyleFor(SurfaceTokens.labelTextFont)
            ) {
                content()
            }
        }
    }
}
