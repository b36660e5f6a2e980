/*
 * Draws the trailing composable inside a Box shifted toward the start by Spacing.trailingOffset,
 * which is leftward in left-to-right layouts.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TrailingContentLambda(trailing: @Composable () -> Unit) {
    Box(modifier = Modifier.offset(x = -Spacing.trailingOffset)) {
        trailing()
    }
}
