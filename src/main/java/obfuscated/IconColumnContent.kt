/*
 * Wraps the icon slot in a Box padded by Dimensions.iconPadding and centered horizontally. The
 * function extends ColumnScope because the horizontal align modifier exists only in that scope.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
@Marker
fun ColumnScope.IconColumnContent(icon: @Composable () -> Unit) {
    @Suppress("NAME_SHADOWING")
    val modifier = Modifier
        .padding(Dimensions.iconPadding)
        .align(Alignment.CenterHorizontally)
    Box(modifier = modifier) {
        icon()
    }
}
