/*
 * Passes the enabled and error flags, interaction source, colors and shape unchanged to
 * OutlinedBoxDefaults.ContainerBox, which decides how the container looks.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun OutlinedFieldContent(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: DragHandler,
    colors: FieldColors,
    shape: AnimationFactory
) = OutlinedBoxDefaults.ContainerBox(
    enabled = enabled,
    isError = isError,
    interactionSource = interactionSource,
    colors = colors,
    shape = shape
)
