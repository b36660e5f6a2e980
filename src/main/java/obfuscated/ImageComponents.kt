/*
 * Paints a painter inside a Box whose size comes from the painter's intrinsic size when it is
 * usable, or from a default icon size otherwise. The tint becomes a remembered color filter, and a
 * content description, when given, becomes a remembered semantics modifier. ImageWithLabel
 * resolves an IconImage to a painter and delegates to ImageContent, so both entry points share the
 * same sizing, tint and semantics rules.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint

/**
 * Reusable image components.
 */
object ImageComponents {

    /**
     * Shows [image] through [ImageContent].
     */
    @JvmStatic
    @Composable
    fun ImageWithLabel(
        image: IconImage,
        text: String,
        modifier: Modifier = Modifier,
        tint: Long = ContentColors.localColor.current.value
    ) {
        // Because text is a non-null String, this path always attaches a content description.
        ImageContent(
            painter = IconPainters.rememberPainter(image),
            contentDescription = text,
            modifier = modifier,
            tint = tint
        )
    }

    /**
     * Draws the painter with an optional tint, a default size and an optional content description.
     */
    @JvmStatic
    @Composable
    fun ImageContent(
        painter: PainterSource,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = ContentColors.localColor.current.value
    ) {
        // Keyed on tint, so the filter is rebuilt only when the tint changes; an unspecified tint
        // yields no filter, and the painter draws in its own colors.
        val colorFilter = remember(tint) {
            if (ColorValue.areEqual(tint, ColorValue.unspecified)) null
            else androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, tint)
        }
        // A null description adds no semantics, while a non-null one is remembered per description
        // string.
        val descriptionModifier = if (contentDescription != null) {
            val properties = remember(contentDescription) { DescriptionSemantics(contentDescription) }
            SemanticsModifiers.semantics(Modifier, false, properties)
        } else {
            Modifier
        }
        val inspectorInfo = DebugInspector.noInfo

        // The painter keeps its own size when its intrinsic size is specified and at least one
        // dimension is finite. For example, infinite width with a height of 24 keeps it, but an
        // unspecified size, or one where both dimensions are infinite, falls back to
        // DefaultImageModifier.
        val sizeModifier =
            if (!PainterSize.isEqual(painter.intrinsicSize(), PainterSize.unspecified) && (!java.lang.Float.isInfinite(
                    PainterSize.width(
                        painter.intrinsicSize()
                    )
                ) || !java.lang.Float.isInfinite(PainterSize.height(painter.intrinsicSize())))
            ) {
                Modifier
            } else {
                DefaultImageModifier
            }

        // The modifiers are chained as the caller's modifier, then sizing, then painting, then
        // semantics.
        Box(
            modifier = modifier
                .then(sizeModifier)
                .paint(
                    painter = painter,
                    contentScale = ScaleMode.defaultScale,
                    colorFilter = colorFilter
                )
                .then(descriptionModifier)
        )
    }

    /**
     * This is the fallback size modifier, built once from IconSizes.defaultSize.
     */
    @JvmField
    val DefaultImageModifier: Modifier = androidx.compose.foundation.layout.o0.n(Modifier, IconSizes.defaultSize)
}
