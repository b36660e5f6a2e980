/*
 * Wraps the Material Card with app defaults and turns an optional stroke width and color into its
 * border.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.shared.ui.brandColor
import de.talvovio.meincongstar.shared.ui.defaultCardBackgroundColor
import de.talvovio.meincongstar.shared.ui.defaultCardRadius
import de.talvovio.meincongstar.shared.ui.dividerWidth
import de.talvovio.meincongstar.shared.ui.unspecifiedColor

/**
 * Defaults come from the shared UI values: rounded corners of defaultCardRadius, the default card
 * background, no set content color, a brandColor stroke color and dividerWidth as elevation.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(defaultCardRadius()),
    backgroundColor: Color = defaultCardBackgroundColor,
    contentColor: Color = unspecifiedColor,
    strokeWidth: Dp? = null,
    strokeColor: Color = brandColor,
    elevation: Dp = dividerWidth,
    content: @Composable () -> Unit
){

    // Passing the border argument, which this function lacks, makes this call resolve to the
    // imported Material Card instead of recursing. A border exists only when strokeWidth is
    // non-null, so with the null default strokeColor is ignored, while strokeWidth = 1.dp gives a
    // 1 dp brandColor outline.
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border =  strokeWidth?.let { BorderStroke(it, strokeColor) },
        elevation = elevation,
        content = content
    )

}
