/*
 * Composable slot that centers the trailing icon inside a Box. The Box is padded on the left and
 * right by Dimensions.trailingIconPadding, and the icon lambda runs as its content.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun TrailingIconSlot(
    trailingIcon: @Composable (() -> Unit)
) = Box(
    modifier = Modifier.padding(horizontal = Dimensions.trailingIconPadding),
    contentAlignment = Alignment.Center
) {
    trailingIcon()
}
