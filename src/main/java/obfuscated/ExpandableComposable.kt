/*
 * Renders the given ExpandableState's Content for the supplied expanded flag, passing the empty
 * Modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExpandableComposable(state: ExpandableState, expanded: Boolean) {
    state.Content(expanded, Modifier)
}
