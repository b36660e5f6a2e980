/*
 * Shows the selection indicator icon for the stored selected flag.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class SelectedStateContent(private val selected: Boolean) {
    @Composable
    fun Content() = SelectionIndicator.Icon(selected)
}
