/*
 * Draws a chip's icon in a colour chosen from its enabled and selected state, and hides the icon
 * from accessibility when a label is present.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
internal fun ChipContent(
    colors: Ah5,
    selected: Boolean,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    icon: @Composable () -> Unit
) {
    // Disabled takes priority, so enabled=false with selected=true gives colors.f.
    val contentColor = when {
        !enabled -> colors.f
        selected -> colors.a
        else -> colors.d
    }
    // With a label present, the icon is hidden from accessibility
    val modifier = when (label) {
        null -> Modifier
        else -> Modifier.clearAndSetSemantics {}
    }

    Box(modifier = modifier) {
        // The icon reads the chosen colour through LocalContentColor.
        CompositionLocalProvider(LocalContentColor provides contentColor, content = icon)
    }
}
