/*
 * Composable that draws a Surface in the given container and content colors and fills it with
 * RailColumnContent built from the insets, optional header and content. The contentColor default
 * is resolved from the containerColor actually passed.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ScaffoldSurfaceContent(
    modifier: Modifier = Modifier,
    containerColor: Long = ColorTokens.tokenColor(RailColorTokens.ContainerColor),
    contentColor: Long = ColorTokens.resolveColor(containerColor),
    header: (@Composable ColumnContentScope.() -> Unit)? = null,
    windowInsets: LayoutMeasurer = InsetsUtils.only(ComposerAccessor.resolveTokens(), InsetSides.allSides or InsetSides.startSide),
    content: @Composable ColumnContentScope.() -> Unit
) {
    AppSurface.Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
        content = RailColumnContent(windowInsets, header, content)
    )
}
