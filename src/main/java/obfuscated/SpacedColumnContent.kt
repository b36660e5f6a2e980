/*
 * Lays out content in a vertically centered Row whose height goes through o0.b with
 * ContentSizeDefaults.height and is then set to IntrinsicSize.Min. Items are spaced by the negated
 * space, so 8.dp pulls each pair 8.dp together. Content runs with a remembered ModifierWrapper
 * over the row scope.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun SpacedColumnContent(
    modifier: Modifier = Modifier,
    space: Dp = SpacingDefaults.space,
    content: @Composable SlotProvider.() -> Unit
) {
    @Suppress("NAME_SHADOWING")
    val modifier = androidx.compose.foundation.layout.o0.b(modifier, 0.0F, ContentSizeDefaults.height, 1)
        .height(IntrinsicSize.Min)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(-space),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val scope = remember { ModifierWrapper(this) }
        content(scope)
    }
}
