/*
 * Passes every argument unchanged to ClickableSurface, so click handling, the enabled flag, colors
 * and interaction source behave as that function defines them.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ClickableContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: ClickableColors,
    interactionSource: DragHandler,
    content: @Composable () -> Unit
) = ClickableSurface(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = colors,
    interactionSource = interactionSource,
    content = content
)
