/*
 * Renders a full-width dialog tagged "dialog" for tests. A horizontally padded outer box centers a
 * rounded, themed column that holds a header with the localized title and text, and below it a
 * footer with primary and secondary actions.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun DialogContent2(
    modifier: Modifier,
    titleRes: Int,
    text: String,
    primaryLabel: Int,
    secondaryLabel: Int,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth().testTag("dialog").padding(horizontal = Dimensions.standard.horizontalPadding)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(DialogTheme.palette.background, CornerShapes.rounded(DialogTheme.corners.radius))
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // titleRes is a resource id resolved to text here, while text is shown as given.
            val title = LocalizedText.of(titleRes)
            DialogSections.Header(title, text)
            // Labels, enabled flags and callbacks go to the footer unchanged.
            DialogSections.Footer(primaryLabel, secondaryLabel, primaryEnabled, secondaryEnabled, onPrimary, onSecondary)
        }
    }
}
