/*
 * Composable content that renders ActionButtonStyles.Chip with both flags false and both other
 * arguments null.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ComposeContentLambda5 {

    @Composable
    operator fun invoke() {
        ActionButtonStyles.Chip(false, false, null, null)
    }
}
