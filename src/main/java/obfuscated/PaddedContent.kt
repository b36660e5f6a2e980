/*
 * A composable that places content inside a Box whose modifier applies contentPadding, so the
 * content is inset by those padding values.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@GeneratedMarker
@Composable
private fun PaddedContent(
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.padding(contentPadding),
    ) {
        content()
    }
}
