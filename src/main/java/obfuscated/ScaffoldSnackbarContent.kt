/*
 * Renders the given snackbar host with the snackbar controller taken from scaffoldState.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun ScaffoldSnackbarContent(
    snackbarHost: @Composable (SnackbarController) -> Unit,
    scaffoldState: NavigationEntry
) = snackbarHost(scaffoldState.snackbarController)
