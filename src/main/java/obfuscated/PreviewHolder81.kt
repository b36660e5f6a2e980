/*
 * Composable lambda rendering ContractSwitcher for a SnackbarState, with no modifier and no
 * dismiss callback.
 */
package obfuscated

import androidx.compose.runtime.Composable

object PreviewHolder81 {
    val content: @Composable (SnackbarState) -> Unit = { snackbarState ->
        ContractSwitcher(
            snackbarState = snackbarState,
            modifier = null,
            onDismiss = null,
        )
    }
}
