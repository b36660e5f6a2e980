/*
 * Composable that passes all its arguments by name to DropdownMenuContent, unchanged: expanded
 * state, transform origin, scroll state, shape, container color, both elevations, border and
 * content. It adds no layout, modifiers or state of its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin

@Composable
private fun SurfaceContentWrapper2(
    modifier: Modifier,
    expandedState: MutableStateHolder<Boolean>,
    transformOriginState: MutableValueState<TransformOrigin>,
    scrollState: ContentState,
    shape: AnimationFactory,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke,
    content: @Composable (ModifierFactory.() -> Unit)
) {
    DropdownMenuContent(
        modifier = modifier,
        expandedState = expandedState,
        transformOriginState = transformOriginState,
        scrollState = scrollState,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content
    )
}
