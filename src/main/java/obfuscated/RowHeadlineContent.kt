/*
 * Row-scoped composable that wraps headline content in a Box.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RowScope.RowHeadlineContent(
    headlineContent: @Composable () -> Unit,
) {
    // Weight 1f makes the Box fill the row width left over after unweighted siblings.
    val modifier = Modifier.weight(1f)
    Box(
        modifier = modifier,
    ) {
        headlineContent()
    }
}
