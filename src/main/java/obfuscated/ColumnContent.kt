/*
 * Draws the given composable content inside a Box padded by Dimens.padding horizontally and
 * vertically.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@GeneratedMarker
@Composable
fun ColumnContent(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(Dimens.padding, Dimens.padding)) {
        content()
    }
}
