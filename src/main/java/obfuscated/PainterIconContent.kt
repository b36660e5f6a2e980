/*
 * Draws a painter as a tinted icon inside a Box. The painter's intrinsic size sets the layout
 * unless it is unspecified or infinite in both dimensions, in which case DefaultIconSizeModifier
 * applies. Drawing happens behind the box through a TintedPainterDraw remembered per painter and
 * tint, and a non-null content description adds semantics.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics

@Composable
internal fun PainterIconContent(
    painter: Painter,
    tint: IconTint,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    val semantics = if (contentDescription != null) {
        Modifier.semantics(false, remember(contentDescription) { IconDescriptionSemantics(contentDescription) })
    } else {
        Modifier
    }
    // Painters without a finite intrinsic size fall back to the default icon size
    val sizeModifier = if (painter.intrinsicSize != Size.Unspecified) {
        val intrinsicSize = painter.intrinsicSize
        // Only both dimensions being infinite falls back, so width 24 with infinite height still
        // uses IntrinsicSizeMeasure(24, Infinity).
        if (!intrinsicSize.width.isInfinite() || !intrinsicSize.height.isInfinite()) {
            val size = painter.intrinsicSize
            Modifier.layout(IntrinsicSizeMeasure(size.width, size.height))
        } else {
            DefaultIconSizeModifier
        }
    } else {
        DefaultIconSizeModifier
    }
    Box(
        modifier.then(sizeModifier)
            .drawBehind(remember(painter, tint) { TintedPainterDraw(painter, tint) })
            .then(semantics)
    )
}
