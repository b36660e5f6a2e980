/*
 * Provides Compose containers that draw a shape with a shadow, an optional border, a background
 * and a clip, and pass adjusted content color and tonal elevation to their children. BorderedBox
 * and ClickableBorderedBox follow the same path. Each adds borderWidth to the inherited
 * LocalAbsoluteTonalElevation and provides that sum along with borderColor. Each then builds the
 * Box modifier through borderModifier, using a color passed through resolveBorderColor. The
 * clickable variant passes no border spec and appends clickable after the shape chain.
 */
package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

@Composable fun BorderedBox(
    modifier: Modifier = Modifier,
    shape: SurfaceShape = RectangleShape,
    color: ColorValue,
    borderColor: ColorValue = color.rememberResolvedColor(),
    backgroundBrush: BorderSpec? = null,
    borderWidth: Dimension = Dimension(0f),
    content: @Composable BoxScope.() -> Unit
) {
    // The inherited elevation grows by borderWidth; for example, 2 inherited plus 1 gives 3. This
    // sum feeds both the children's elevation and the surface tint.
    val outerRadius = LocalAbsoluteTonalElevation.current.value + borderWidth.value
    CompositionLocalProvider(
        LocalContentColor provides borderColor,
        LocalAbsoluteTonalElevation provides Dimension(outerRadius)
    ) {
        // With propagateMinConstraints, the content is held to at least the Box's minimum size.
        Box(
            modifier = borderModifier(
                modifier,
                shape,
                color.resolveBorderColor(LocalElevationTint.current, outerRadius),
                backgroundBrush,
                borderWidth
            ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

@Composable fun ClickableBorderedBox(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: SurfaceShape,
    color: ColorValue,
    borderColor: ColorValue,
    borderWidth: Dimension,
    interactionSource: DragHandler?,
    content: @Composable BoxScope.() -> Unit
) {
    val outerRadius = LocalAbsoluteTonalElevation.current.value + borderWidth.value
    CompositionLocalProvider(
        LocalContentColor provides borderColor,
        LocalAbsoluteTonalElevation provides Dimension(outerRadius)
    ) {
        // The click handling uses the ambient LocalIndication and is chained after the shadow,
        // background and clip.
        Box(
            modifier = borderModifier(
                modifier,
                shape,
                color.resolveBorderColor(LocalElevationTint.current, outerRadius),
                null,
                borderWidth
            ).clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = onClick
            ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }

}

fun borderModifier(
    modifier: Modifier,
    shape: SurfaceShape,
    color: ColorValue,
    backgroundBrush: BorderSpec?,
    borderWidth: Dimension,
): Modifier {
    // The shadow elevation is the border width itself, so a zero width gives no shadow; clipping
    // is applied once at the end instead.
    var ownModifier = modifier.shadow(
        elevation = borderWidth,
        shape = shape,
        clip = false
    )

    // With a null spec, appending Modifier leaves the chain unchanged.
    ownModifier = ownModifier.then(
        if (backgroundBrush != null) {
            Modifier.border(backgroundBrush.width, backgroundBrush.brush, shape)
        } else {
            Modifier
        }
    )

    ownModifier = ownModifier.background(color, shape)

    ownModifier = ownModifier.clip(shape)

    return ownModifier
}

// Applies the elevation tint only when the color is the theme's surface color.
@Composable
fun ColorValue.resolveBorderColor(
    opacity: ElevationTint?,
    alpha: Float
): ColorValue {
    // A null tint also returns the color unchanged. The alpha is the elevation sum computed by the
    // callers.
    val isSurface = this == ThemeProvider.colors.surface
    val calculatedColor = if (isSurface && opacity != null) {
        opacity.tint(this, alpha)
    } else {
        this
    }
    return calculatedColor
}
