/*
 * Draws the dropdown trailing icon for the current expanded value, passing null second.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun ExpandedStateContent(expanded: MutableValueState<Boolean>) {
    ExposedDropdownDefaults.TrailingIcon(expanded.value, null)
}
