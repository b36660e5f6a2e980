package obfuscated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * simple block for dropdown contents
 *
 * @param inputField input field
 * @param expanded expanded state
 * @param colors colors configuration
 * @param content content
 */
@Composable
fun DropdownContent(
    inputField: @Composable () -> Unit,
    expanded: Boolean,
    colors: DropdownColors,
    content: @Composable ColumnScope.() -> Unit
) {
    // The input field stays above the panel inside a single Column.
    Column {
        inputField()
        // Only the panel animates in and out. The input field is shown whatever the value of
        // expanded.
        AnimatedVisibility(
            visible = expanded,
            enter = DropdownTransitions.enter,
            exit = DropdownTransitions.exit,
            content = {
                ColoredHeightPanel(
                    colors = colors,
                    content = content,
                )
            }
        )
    }
}
