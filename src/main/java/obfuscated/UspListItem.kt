package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** One selling point of a list: its text, tagged by its place in the list. */
@Composable
fun UspListItem(icon: String?, index: Int, text: String) {
    Row(Modifier.testTag("usp list item $index")) {
        Text(text = text, style = AppTheme.typography.body.copy(color = AppTheme.colors.text))
    }
}
