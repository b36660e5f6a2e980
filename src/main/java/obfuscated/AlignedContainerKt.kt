/*
 * Places content inside a SubcomposeLayout. Its measure lambda, ContainerMeasureLambda, wraps both
 * the content and a measure policy obtained from the given alignment.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun AlignedContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: ComposableLambda
) {
    val measurePolicy = androidx.compose.foundation.layout.j.d(alignment, false)
    // The remembered ContainerMeasureLambda is keyed on measurePolicy and content, so a new one is
    // built only when either of them changes.
    SubcomposeLayout(
        modifier,
        remember(measurePolicy, content) { ContainerMeasureLambda(1, measurePolicy, content) }
    )
}
