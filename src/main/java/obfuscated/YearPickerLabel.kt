/*
 * Shows the year picker text, replacing its semantics with a YearLabelSemantics that is rebuilt
 * only when the text changes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun YearPickerLabel(yearPickerText: String) {
    StyledText(
        text = yearPickerText,
        modifier =
            clearAndSetSemantics(
                Modifier,
                false,
                remember(yearPickerText) { YearLabelSemantics(yearPickerText) },
            ),
    )
}
