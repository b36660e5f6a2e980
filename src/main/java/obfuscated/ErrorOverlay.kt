/*
 * Shows an error dialog while a remembered flag is set. Its callback passes the error to onDismiss
 * and then clears the flag.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows an error dialog while the holder's error flag is set.
 */
@Composable
fun ErrorOverlay(
    scope: TariffInfoScope,
    errorState: ErrorStateHolder,
    onDismiss: (Throwable) -> Unit,
    error: Throwable
) {
    // Remembered once, so a later errorState with a different flag is not picked up.
    val shouldShowError = remember { errorState.error }

    if (shouldShowError.value) {
        ErrorDialog(
            { scope.dismiss(shouldShowError) },
            null,
            0
        ) {
            onDismiss(error)
            shouldShowError.value = false
        }
    }
}
