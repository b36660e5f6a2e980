package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Lays out [content] inside a single layout node using a remembered measure policy.
 */
@Composable
fun ComposableContainer(modifier: Modifier, content: @Composable () -> Unit) {
    // Remembering keeps the same policy across recompositions, so Layout does not see a new policy
    // each time.
    val measurePolicy = remember { ContainerMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
