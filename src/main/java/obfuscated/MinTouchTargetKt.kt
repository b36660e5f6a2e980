package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Radius of the unbounded ripple shown by [MinTouchTarget].
 */
val minTouchSize = 24.dp

/**
 * Creates a touch target around [content] that has at least the minimum interactive component
 * size and shows an unbounded ripple when clicked.
 *
 * @param onClick will be called when user clicks on the element
 * @param modifier the [Modifier] to be applied to this layout node
 * @param interactionSource [MutableInteractionSource] that receives the interactions of the clickable
 * @param content The content of the [MinTouchTarget].
 */
@Composable
fun MinTouchTarget(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    // minimumInteractiveComponentSize comes before clickable, so the enlarged area is what
    // receives clicks. Small content is centred within that area.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = minTouchSize
                ),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // This re-provides the current content alpha, so content sees the same value as the
        // caller.
        CompositionLocalProvider(LocalContentAlpha provides LocalContentAlpha.current, content = content)
    }
}
