/*
 * Renders one checkbox whose checked state is fixed at construction.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class CheckedPreviewContent(
    private val checked: Boolean) {

    @Composable fun Content() {
        CheckboxComposables.Checkbox(checked = checked)
    }
}
