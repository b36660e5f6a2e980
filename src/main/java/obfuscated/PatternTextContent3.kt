/*
 * Shows a pattern string as text whose accessibility semantics are wholly replaced by
 * PatternTextSemantics.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.material.Text

@Composable
private fun PatternTextContent(pattern: String) {
	Text(
		modifier = Modifier
			.clearAndSetSemantics(PatternTextSemantics),
		text = pattern
	)
}
