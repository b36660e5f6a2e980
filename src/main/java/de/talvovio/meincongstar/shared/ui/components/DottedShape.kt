package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A row of square dots as tall as the shape, one dot's width apart, from start to end: the outline
 * that DottedDivider fills with its colour.
 */
class DottedShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val dot = size.height.coerceAtLeast(1f)
        val path = Path()
        var x = 0f
        while (x < size.width) {
            path.addRect(Rect(x, 0f, minOf(x + dot, size.width), size.height))
            x += 2 * dot
        }
        return Outline.Generic(path)
    }
}
