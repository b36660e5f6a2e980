/*
 * Shows the text in the infoText style, recoloured with the link colour and underlined. Tapping
 * the text calls onClick, and the test tag lets tests find it.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration

/** Underlined link text that runs onClick when tapped. */
@Composable
fun TextLink(testTag: String, text: String, onClick: () -> Unit) {
    // copy keeps every other setting of infoText and replaces only the colour and the decoration.
    Text(
        text = text,
        modifier = Modifier.testTag(testTag).clickable(onClick = onClick),
        style = AppTheme.typography.infoText.copy(color = AppTheme.colors.textLink, textDecoration = TextDecoration.Underline),
    )
}
