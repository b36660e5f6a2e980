/*
 * Composable that returns the label of the held ActionItem on every call.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ComposableStringProvider(val titleHolder: ActionItem) {
    @Composable
    fun invoke(): String {
        val label = titleHolder.label
        return label
    }
}
