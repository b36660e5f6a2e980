/*
 * Shows the pattern as plain text, while the empty clearAndSetSemantics block hides it from
 * accessibility services entirely.
 */
package obfuscated

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
private fun PatternTextContent(pattern: String) {
    Text(
        text = pattern,
        modifier = Modifier.clearAndSetSemantics {}
    )
}
