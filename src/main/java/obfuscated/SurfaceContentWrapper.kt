package obfuscated

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A surface holding [content]
 *
 * @param modifier Modifier
 * @param containerColor Surface color
 * @param contentColor Color of content
 * @param windowInsets Insets for content
 * @param content Content
 */

@Composable
fun SurfaceContentWrapper(
    modifier: Modifier = Modifier,
    containerColor: Color = ColorTokens.tokenColor(ColorRole.SurfaceContainer),
    contentColor: Color = ColorTokens.tokenColor(ColorRole.OnSurfaceVariant),
    windowInsets: LayoutMeasurer = kv9.e(IntrinsicSizeModifier.resolveTokens(), cw9.l or cw9.i),
    arrangement: Int = 0,
    content: @Composable () -> Unit,
) {
    // The modifier goes to the inner layout, not to the Surface, so the Surface only supplies
    // container and content colours.
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        // Insets and arrangement are handled by the inner layout, inside the Surface.
        InsetsLayoutContent(
            modifier = modifier,
            windowInsets = windowInsets,
            arrangement = arrangement,
            content = content,
        )
    }
}
