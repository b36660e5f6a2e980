/*
 * Defers building an EntityAnnotatedLabel by returning a lambda that captures every argument.
 */
package obfuscated

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * Nothing is drawn when this is called, only when the returned lambda composes; all nine values go
 * to EntityAnnotatedLabel positionally, in this order.
 */
internal fun entityLabelContent(
    modifier: Modifier,
    text: AnnotatedString,
    label: String,
    style: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
    maxLines: Int,
    minLines: Int,
    overflow: Int,
): @Composable () -> Unit = {
    EntityAnnotatedLabel(modifier, text, label, style, inlineContent, onTextLayout, maxLines, minLines, overflow)
}
