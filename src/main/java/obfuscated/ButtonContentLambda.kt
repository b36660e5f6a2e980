/*
 * Composable wrapper that forwards all its arguments to FilledButton, taking shape, colors,
 * elevation and padding defaults from CardDefaults2.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ButtonContentLambda(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: OutlineShape = CardDefaults2.shape,
    colors: ButtonColorSet = CardDefaults2.cachedColors(),
    elevation: ElevationSpec? = CardDefaults2.elevation(),
    border: BorderSpec? = null,
    contentPadding: InnerPadding = CardDefaults2.contentPadding,
    interactionSource: InteractionTracker? = null,
    content: @Composable ContentRowScope.() -> Unit,
) {
    // Arguments are passed positionally, so reordering parameters here or in FilledButton can
    // mismatch them.
    FilledButton(
        onClick,
        modifier,
        enabled,
        shape,
        colors,
        elevation,
        border,
        contentPadding,
        interactionSource,
        content,
    )
}
