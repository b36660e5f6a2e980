/*
 * Places content in a Box whose modifier uses ContentBoxDefaults width and height, aligned by
 * AlignmentOptions.boxAlignment.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@GeneratedMarker
@Composable
fun ColumnContent2(content: @Composable () -> Unit) {
    Box(
        modifier = androidx.compose.foundation.layout.o0.o(Modifier, ContentBoxDefaults.width, ContentBoxDefaults.height),
        contentAlignment = AlignmentOptions.boxAlignment
    ) { content() }
}
