/*
 * Composable that forwards every button parameter unchanged, by name, to
 * ContractCardDefaults.ContractCardWithDefaults and returns its result; it adds no behaviour of
 * its own, so any defaulting or styling comes from that callee.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ButtonComposableLambda(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: AnimationFactory,
    colors: ButtonColorSet,
    elevation: ButtonElevation2,
    border: BorderStroke,
    contentPadding: PaddingValues2,
    interactionSource: DragHandler,
    content: @Composable (ModifierFactory4) -> Unit,
) = ContractCardDefaults.ContractCardWithDefaults(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = colors,
    elevation = elevation,
    border = border,
    contentPadding = contentPadding,
    interactionSource = interactionSource,
    content = content
)
