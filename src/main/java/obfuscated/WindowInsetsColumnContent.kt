/*
 * Composable column that wraps its content in a modifier chain. The chain applies window-insets
 * padding to the inner o0.d modifier, passes the result to o0.b with LabeledIcon.minHeight, and
 * groups it via ColumnGroups. Children are spaced by LabeledIcon.labelSpacing and aligned by
 * Alignments.columnAlignment.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun WindowInsetsColumnContent(
    windowInsets: LayoutMeasurer,
    content: @Composable ColumnScope.() -> Unit
) {
    // The insets padding is the innermost step, so applyGroup receives the whole chain built on
    // top of it.
    Column(
        modifier = ColumnGroups.applyGroup(
            androidx.compose.foundation.layout.o0.b(
                InsetsPadding.windowInsetsPadding(androidx.compose.foundation.layout.o0.d(Modifier, 1.0F), windowInsets),
                0.0F,
                LabeledIcon.minHeight,
                1
            )
        ),
        verticalArrangement = androidx.compose.foundation.layout.e.g(LabeledIcon.labelSpacing),
        horizontalAlignment = Alignments.columnAlignment,
        content = content
    )
}
