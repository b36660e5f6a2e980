/*
 * Public composable that forwards every argument to SurfaceButtonLayout. Shape, colors and
 * elevation default to values from SurfaceButtonDefaults. The content lambda runs in a
 * ColumnScope, and a null interactionSource is passed through unchanged.
 */
package obfuscated

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun SurfaceButtonComposable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = SurfaceButtonDefaults.shape,
    colors: SurfaceButtonColors = SurfaceButtonDefaults.buttonColors(),
    elevation: SurfaceButtonElevation = SurfaceButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Passes border = null, so callers of this wrapper cannot set a border.
    SurfaceButtonLayout(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = null,
        interactionSource = interactionSource,
        content = content
    )
}
