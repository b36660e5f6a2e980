/*
 * Renders endRangeText as StyledText whose semantics come from a HighlightSemanticsLambda built
 * from the text and pattern.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@AnnotationD
@Composable
fun HighlightedTextComposable(endRangeText: String, pattern: String) {

    // Keyed on both inputs, so the semantics block is rebuilt only when either changes.
    val matte = remember(endRangeText, pattern) { HighlightSemanticsLambda(endRangeText, pattern) }

    StyledText(
        text = endRangeText,
        modifier = Modifier.semantics(properties = matte)
    )
}
